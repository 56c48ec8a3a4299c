package io.mbody360.tracker.api.entities.chat;

/** A chat message as the backend sends and takes it (clients/{clientId}/messages). */
public class ChatMessage {
    public String id;
    public Long timestamp;
    public String fromId;
    public String toId;
    public String text;
}
