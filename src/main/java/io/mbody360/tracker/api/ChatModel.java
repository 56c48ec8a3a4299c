package io.mbody360.tracker.api;

/** The chat with the practitioner, for ChatPresenter: the backend and the logged-in user. */
public class ChatModel {
  private final MBodyRestApi api;
  private final UserModel userModel;

  public ChatModel(MBodyRestApi api, UserModel userModel) {
    this.api = api;
    this.userModel = userModel;
  }
}
