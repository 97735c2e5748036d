/*
 * Turns an EditText's text changes into a cold Flow of Editable values. Each collector registers
 * its own TextWatcher, and that watcher is removed when collection ends.
 */
package com.jk.office.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object FlowUtil {

    @ExperimentalCoroutinesApi
    fun EditText.textChangeFlow(): Flow<Editable> = callbackFlow<Editable> {
        val watch = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Sends the Editable after every change; offer does not suspend and drops the
                    // value when the channel's buffer is full.
                    offer(it)
                }

            }
        }
        this@textChangeFlow.addTextChangedListener(watch)
        // Keeps the flow open until the collector cancels, then removes the listener so the
        // EditText no longer holds a reference to this flow.
        awaitClose {
            this@textChangeFlow.removeTextChangedListener(watch)
        }
    }
}
