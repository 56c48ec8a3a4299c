/*
 * get asks the stock RxJava 1 factory for an adapter and wraps it. Wrapper reports the same
 * response type and adapts each call with the stock adapter. It then adds onErrorResumeNext to
 * Observables, so every error is routed through RetrofitException.from.
 */
package it.obleria.fitbit.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * RxJava 1 call adapter whose Observables fail with RetrofitException (HTTP status as errorCode)
 * instead of the raw HttpException or IOException.
 */
public final class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
  private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

  private RxErrorHandlingCallAdapterFactory() {
  }

  public static CallAdapter.Factory create() {
    return new RxErrorHandlingCallAdapterFactory();
  }

  @Override
  public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
    CallAdapter<?, ?> wrapped = original.get(returnType, annotations, retrofit);
    // A null from the stock factory means it cannot handle this return type. Returning null lets
    // Retrofit try the next registered factory.
    return wrapped == null ? null : new Wrapper<>(wrapped);
  }

  private static final class Wrapper<R> implements CallAdapter<R, Object> {
    private final CallAdapter<R, ?> wrapped;

    Wrapper(CallAdapter<R, ?> wrapped) {
      this.wrapped = wrapped;
    }

    @Override
    public Type responseType() {
      return wrapped.responseType();
    }

    @Override
    public Object adapt(Call<R> call) {
      Object adapted = wrapped.adapt(call);
      // Only Observable results get the error mapping; anything else the stock adapter returns is
      // passed through as is.
      if (adapted instanceof Observable) {
        return ((Observable<?>) adapted).onErrorResumeNext(
            error -> Observable.error(RetrofitException.from(error)));
      }
      return adapted;
    }
  }
}
