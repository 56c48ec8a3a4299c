package io.mbody360.tracker.api.entities.login;

import java.util.ArrayList;
import java.util.List;

/**
 * Login answer: the session token, the client (with their name and their practice's name) and its
 * practitioner, and the client's tracks.
 */
public class LoginModel {
  public String token;
  public String clientId;
  public String firstName;
  public String lastName;
  public String practiceName;
  public Practitioner practitioner;
  public List<Track> tracks = new ArrayList<>();

  /** Login request body. */
  public static class Credentials {
    public String email;
    public String password;

    public Credentials(String email, String password) {
      this.email = email;
      this.password = password;
    }
  }

  public static class Track {
    public String id;
    public String planName;
    public String startDate;
    public String endDate;
    public Boolean active;
    public Boolean belongsToGroup;
  }

  /** Request body for moving a track's dates ("dd-MM-yyyy", as tracks give them). */
  public static class TrackDates {
    public String startDate;
    public String endDate;

    public TrackDates(String startDate, String endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
    }
  }

  /** Request body of the device's push token; no token clears it on the backend. */
  public static class Device {
    public String token;

    public Device(String token) {
      this.token = token;
    }
  }

  public static class Practitioner {
    public String id;
    public String contaxtText;
    public String displayName;
    public String email;
    public String firstName;
    public String lastName;
    public String photoId;
    public Boolean enableTextMessaging;
    public Boolean enableCalendarScheduling;
    public String calendarSchedulingUrl;
    public List<Phone> phones = new ArrayList<>();
  }

  public static class Phone {
    public String type;
    public String number;
  }
}
