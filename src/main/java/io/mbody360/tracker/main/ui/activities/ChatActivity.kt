/*
 * Builds a chat screen in code: a RecyclerView of messages above an input field and a send button,
 * with a ChatPresenter injected through a ChatModule subcomponent. onCreate injects, lays out the
 * screen, binds the view and asks the presenter to load messages. The presenter answers through
 * showMessages, messageSent and showError. MessagesAdapter holds the current list and the user's
 * own id, aligns each row by sender and, on a tap, opens ChatMessageDetailsActivity with the
 * message's text and time.
 */
package io.mbody360.tracker.main.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import io.mbody360.tracker.MBodyApplication
import io.mbody360.tracker.R
import io.mbody360.tracker.api.ChatModel
import io.mbody360.tracker.api.UserModel
import io.mbody360.tracker.api.entities.chat.ChatMessage
import io.mbody360.tracker.main.ui.presenters.ChatPresenter
import io.mbody360.tracker.main.ui.views.ChatView
import io.mbody360.tracker.network.UrlCreator
import io.mbody360.tracker.ui.activities.BaseActivity
import io.mbody360.tracker.ui.views.ViewModifier
import javax.inject.Inject
import javax.inject.Named

/** Text chat with the practitioner: the conversation, and a field to send a message. A tap on a message opens it whole. */
class ChatActivity : BaseActivity(), ChatView {

    @Inject
    @field:Named("main_activity_view_modifier")
    lateinit var viewModifier: ViewModifier

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var presenter: ChatPresenter

    @Inject
    lateinit var userModel: UserModel

    lateinit var list: RecyclerView
    lateinit var input: EditText
    private val adapter = MessagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection goes first because presenter is lateinit and is read later in onCreate.
        MBodyApplication[this].appComponent().plus(ChatModule()).inject(this)
        setTitle(R.string.contact_text_chat)
        list = RecyclerView(this).apply {
            // stackFromEnd lays the rows out from the bottom, so a short conversation sits next to
            // the input field rather than at the top.
            layoutManager = LinearLayoutManager(this@ChatActivity).apply { stackFromEnd = true }
            adapter = this@ChatActivity.adapter
        }
        input = EditText(this).apply { setHint(R.string.chat_hint) }
        val send = Button(this).apply {
            setText(R.string.chat_send)
            // The field is cleared only when messageSent comes back, so the typed text stays until
            // the presenter confirms the send.
            setOnClickListener { presenter.sendMessage(input.text.toString()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(LinearLayout(this@ChatActivity).apply {
                addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                addView(send)
            })
        })
        // Binding comes before loadMessages so the loaded list has a view to arrive at.
        presenter.bindView(this)
        presenter.loadMessages()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    /**
     * Replaces the whole list. A null ownId matches only messages whose fromId is also null,
     * because Kotlin's == treats two nulls as equal.
     */
    override fun showMessages(messages: List<ChatMessage>, ownId: String?) {
        adapter.ownId = ownId
        adapter.messages = messages
        adapter.notifyDataSetChanged()
        // Jumps to the last row, for example position 9 of 10 messages; this is skipped on an
        // empty list, where size - 1 would be -1.
        if (messages.isNotEmpty()) list.scrollToPosition(messages.size - 1)
    }

    override fun messageSent() {
        input.text.clear()
    }

    override fun showError() {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    /** One row per message: the user's own on the right, the practitioner's on the left. */
    inner class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Set together with ownId by showMessages, after which notifyDataSetChanged redraws every
         * row.
         */
        var messages: List<ChatMessage> = emptyList()
        var ownId: String? = null

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Long messages are cut to four lines here; the details screen shows them whole.
                maxLines = 4
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            (holder.itemView as TextView).apply {
                text = message.text
                // The user's own messages align to the end and all others to the start.
                gravity = if (message.fromId == ownId) Gravity.END else Gravity.START
                setOnClickListener {
                    // A missing timestamp is sent as 0, which the details screen treats as no time
                    // and hides.
                    startActivity(Intent(this@ChatActivity, ChatMessageDetailsActivity::class.java)
                        .putExtra(ChatMessageDetailsActivity.EXTRA_TEXT, message.text)
                        .putExtra(ChatMessageDetailsActivity.EXTRA_TIMESTAMP, message.timestamp ?: 0L))
                }
            }
        }
    }

    @Subcomponent(modules = [ChatModule::class])
    interface ChatComponent {
        fun inject(activity: ChatActivity)
    }

    @Module
    class ChatModule {
        @Provides
        fun providesChatPresenter(chatModel: ChatModel, urlCreator: UrlCreator): ChatPresenter =
            ChatPresenter(chatModel, urlCreator)
    }
}
