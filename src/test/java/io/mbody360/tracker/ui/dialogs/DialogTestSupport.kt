package io.mbody360.tracker.ui.dialogs

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** An activity to show dialogs from, with the app's material theme. */
fun activity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** Lets the dialog's list build and lay out its rows, then returns the views of the given type. */
inline fun <reified T : View> Dialog.views(): List<T> {
    ShadowLooper.idleMainLooper()
    val root = window!!.decorView
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
    return all(root).filterIsInstance<T>()
}

fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

fun Dialog.fields(): List<EditText> = views()
