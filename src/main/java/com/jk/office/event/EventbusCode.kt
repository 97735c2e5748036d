package com.jk.office.event

/**
 * 事件总线码
 */
enum class EventbusCode {

}
