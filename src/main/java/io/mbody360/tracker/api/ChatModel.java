package io.mbody360.tracker.api;

import io.mbody360.tracker.api.entities.chat.ChatMessage;
import io.mbody360.tracker.db.entity.relations.TrackWithClientAndPlan;

import java.util.List;

import rx.Observable;

/** The chat with the practitioner, for ChatPresenter: the backend and the logged-in user. */
public class ChatModel {
  private final MBodyRestApi api;
  private final UserModel userModel;

  public ChatModel(MBodyRestApi api, UserModel userModel) {
    this.api = api;
    this.userModel = userModel;
  }

  /** The current track's client's conversation, oldest first as the backend keeps it. */
  public Observable<List<ChatMessage>> messages() {
    return userModel.getCurrentTrack().flatMap(track -> api.messages(track.getClient().serverId));
  }

  /** Sends a message from the client to the practitioner. */
  public Observable<ChatMessage> send(String text) {
    return userModel.getCurrentTrack().flatMap(track -> {
      ChatMessage message = new ChatMessage();
      message.fromId = track.getClient().serverId;
      message.toId = track.getPractitioner() == null ? null : track.getPractitioner().serverId;
      message.text = text;
      message.timestamp = System.currentTimeMillis();
      return api.sendMessage(message.fromId, message);
    });
  }

  /** The client's own id: messages from it are the user's. */
  public String ownId() {
    TrackWithClientAndPlan track = userModel.getCurrentTrack().toBlocking().first();
    return track.getClient() == null ? null : track.getClient().serverId;
  }
}
