/*
 * An Epoxy model view for the top of a supplement detail screen: the picture, name, meals text,
 * list price, sale price and an optional buy button. The layout is inflated and every child is
 * looked up once in init. Each @ModelProp setter then updates a single child, hiding it where a
 * null value means there is nothing to show.
 */
package io.mbody360.tracker.more.ui.models

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.mbody360.tracker.R

@ModelView(defaultLayout = R.layout.supplement_detail_header)
class SupplementDetailHeader @JvmOverloads constructor(
        context: Context
) : LinearLayout(context) {

    private var picture: ImageView

    private var name: TextView

    private var meals: TextView

    private var msrp: TextView

    private var salePrice: TextView

    private var progress: ProgressBar

    private var buttonBuy: Button

    /**
     * Each header view uses the shared Picasso instance.
     */
    private val picasso: Picasso = Picasso.with(context)

    init {
        inflate(context, R.layout.supplement_detail_header, this);
        picture = findViewById(R.id.picture)
        name = findViewById(R.id.name)
        meals = findViewById(R.id.meals)
        msrp = findViewById(R.id.msrp)
        salePrice = findViewById(R.id.sale_price)
        progress = findViewById(R.id.progress)
        buttonBuy = findViewById(R.id.button)
    }

    /**
     * The progress bar is hidden and the picture shown whether Picasso succeeds or fails; on
     * failure, the supplement_jar drawable given to error() is displayed. A null URL skips loading
     * and shows that drawable at once.
     */
    @ModelProp
    fun setPicture(url: String?) {
        if(url != null) {
            picasso.load(url).error(R.drawable.supplement_jar).into(picture, object : Callback {
                override fun onSuccess() {
                    picture.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                }

                override fun onError() {
                    picture.visibility = View.VISIBLE
                    progress.visibility = View.GONE
                }
            })
        }
        else {
            picture.setImageResource(R.drawable.supplement_jar)
            picture.visibility = View.VISIBLE
            progress.visibility = View.GONE
        }
    }

    @ModelProp
    fun setName(name: CharSequence) {
        this.name.text = name
    }

    @ModelProp
    fun setMeals(meals: CharSequence?) {
        if(meals == null) {
            this.meals.visibility = View.GONE
        }
        else {
            this.meals.visibility = View.VISIBLE
            this.meals.text = meals
        }
    }

    @ModelProp
    fun setMsrp(msrp: CharSequence?) {
        if (msrp == null) {
            this.msrp.visibility = View.GONE
        } else {
            this.msrp.visibility = View.VISIBLE
            // OR-ing keeps the view's other paint flags and adds the strike-through that marks
            // this as the crossed-out price.
            this.msrp.paintFlags = this.msrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            this.msrp.text = msrp
        }
    }

    @ModelProp
    fun setSalePrice(salePrice: CharSequence?) {
        // Unlike the other optional fields, a null sale price leaves the view visible with empty
        // text.
        this.salePrice.text = salePrice
    }

    @ModelProp
    fun setBuy(shouldShowBuy: Boolean) {
        buttonBuy.visibility = if(shouldShowBuy) View.VISIBLE else View.GONE
    }

    @CallbackProp
    fun setBuyListener(listener: (() -> Unit)?) {
        // The click listener is always installed, so with a null callback the button stays
        // clickable but tapping does nothing.
        buttonBuy.setOnClickListener{
            listener?.invoke()
        }
    }
}
