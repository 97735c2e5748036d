/*
 * Reports a theme tap by list position and an id that may be null.
 */
package com.jk.office.ui.listener

interface ThemeClickListener {
    fun onItemClick(position: Int, id: Int?)
}
