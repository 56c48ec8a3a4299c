package it.obleria.fitbit.retrofit;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * An API error as the call adapter hands it on: the HTTP status in errorCode (or NETWORK_ERROR /
 * UNEXPECTED_ERROR when no response came), and the server's error text as the message.
 */
public class RetrofitException extends RuntimeException {
  public static final int NETWORK_ERROR = -1;
  public static final int UNEXPECTED_ERROR = -2;

  private final int errorCode;

  RetrofitException(String message, int errorCode, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }

  static RetrofitException from(Throwable error) {
    if (error instanceof RetrofitException) {
      return (RetrofitException) error;
    }
    if (error instanceof HttpException) {
      Response<?> response = ((HttpException) error).response();
      String message = error.getMessage();
      try {
        if (response != null && response.errorBody() != null) {
          String body = response.errorBody().string();
          if (!body.isEmpty()) {
            message = body;
          }
        }
      } catch (IOException ignored) {
        // keeps the status line as the message
      }
      return new RetrofitException(message, ((HttpException) error).code(), error);
    }
    if (error instanceof IOException) {
      return new RetrofitException(error.getMessage(), NETWORK_ERROR, error);
    }
    return new RetrofitException(error.getMessage(), UNEXPECTED_ERROR, error);
  }
}
