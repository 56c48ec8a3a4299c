/*
 * Custom frame view that inflates the note layout into itself on creation and keeps the generated
 * binding to its views.
 */
package io.mbody360.tracker.track.models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import io.mbody360.tracker.databinding.NoteViewBinding

/**
 * A free-text note field.
 */
class NoteView(context: Context) : FrameLayout(context) {

    private val binding = NoteViewBinding.inflate(LayoutInflater.from(context), this, true)
}
