package com.jk.office.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.jzvd.JzvdStd
import com.jk.office.R

/**
 * The standard player with a volume button that mutes and unmutes the sound.
 */
class MyJzvdStd : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Set in init, which JzvdStd's constructor calls before this class's initializers run, so it
    // has no initializer that would overwrite it.
    private lateinit var volume: ImageView
    private var isMute = false

    override fun getLayoutId(): Int = R.layout.layout_std_with_volume_button

    override fun init(context: Context) {
        super.init(context)
        volume = findViewById(R.id.volume)
        volume.setOnClickListener(this)
        showVolume()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.volume) {
            isMute = !isMute
            applyVolume()
            showVolume()
        } else {
            super.onClick(v)
        }
    }

    // A new playback starts at full volume, so the muted state is applied again.
    override fun onStatePlaying() {
        super.onStatePlaying()
        applyVolume()
    }

    private fun applyVolume() {
        val level = if (isMute) 0f else 1f
        mediaInterface?.setVolume(level, level)
    }

    private fun showVolume() {
        volume.setImageResource(
            if (isMute) android.R.drawable.ic_lock_silent_mode
            else android.R.drawable.ic_lock_silent_mode_off
        )
    }
}
