/*
 * RxJava 2 helpers that tie observable streams to an IView. applySchedulers moves upstream work to
 * the io scheduler and delivers results on the Android main thread. It then binds the stream to
 * the view's lifecycle through bindLifecycle. Each binding helper requires the view to be an
 * RxLifecycle LifecycleProvider and throws IllegalArgumentException otherwise.
 */
package com.ixbero.fupin.app.util;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
	/**
	 * The private constructor stops instances; every member is static.
	 */
	private RxUtils() {
	}

	public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
		return new ObservableTransformer<T, T>() {
			@Override
			public ObservableSource apply(Observable observable) {
				return (ObservableSource) transform(observable);
			}

			public Observable<T> transform(Observable<T> observable) {
				// The first subscribeOn(io) is the one closest to the source, so the upstream
				// subscription runs on io. The later subscribeOn(mainThread) only moves where the
				// doOnSubscribe hook runs.
				return observable
						.subscribeOn(Schedulers.io())
						.doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(@NonNull Disposable disposable) throws Exception {
							}
						})
						.subscribeOn(AndroidSchedulers.mainThread())
						.observeOn(AndroidSchedulers.mainThread())
						.doAfterTerminate(new Action() {
							@Override
							public void run() throws Exception {
							}
						})
						.compose(RxUtils.<T>bindLifecycle(view));
			}


		};
	}


	public static <T> LifecycleTransformer<T> bindLifecycle(IView view) {
		if (view instanceof LifecycleProvider) {
			// bindToLifecycle ends the stream at the provider's matching lifecycle event, not at a
			// fixed one.
			return ((LifecycleProvider) view).bindToLifecycle();
		}
		throw new IllegalArgumentException("view isn't activity or fragment");
	}

	public static <T> LifecycleTransformer<T> bindUntilDestroy(IView view) {
		if (view instanceof LifecycleProvider) {
			// Activities end on ActivityEvent.DESTROY; other providers must emit fragment events
			// for the stream to end.
			if (view instanceof android.app.Activity) {
				return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
			}
			return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
		}
		throw new IllegalArgumentException("view isn't activity or fragment");
	}
}
