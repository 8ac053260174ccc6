/*
 * Runs RxJava 1 requests and passes their outcome to a callback. Most methods expect each emission
 * to be a ResultResponse: code 0 means success, and its data goes to the callback. Any other code
 * goes to onFail with that response's code and msg. Stream errors, and exceptions thrown by the
 * callback itself, go to onError. The source is subscribed on the io scheduler and the final
 * results arrive on the Android main thread. The two-source methods chain requests with flatMap,
 * so the second source is subscribed only after the first one succeeds. downloadImage fetches raw
 * bytes through ApiClient and decodes them into a Bitmap.
 */
package com.bridevia.news.api.req;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.bridevia.news.api.ApiClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 分发网络请求
 */
public class NetTask<T> {

    /**
     * 两个请求相依赖，最后统一拿数据
     */
    public void doNetWork(Observable observable1, final Observable observable2, final OnNetCallBack2<List<T>> callBack) {
        // One list per call collects the data of both responses in request order. The first step
        // fills it on an io thread and the second step reads it on the main thread. These steps
        // run one after the other because flatMap subscribes to observable2 only after the first
        // response has arrived.
        final List<T> data = new ArrayList<>();
        observable1
                .subscribeOn(Schedulers.io())
                /*异步操作*/
                .observeOn(Schedulers.io())
                .flatMap(new Func1<ResultResponse<List<T>>, Observable<ResultResponse<List<T>>>>() {

                    @Override
                    public Observable<ResultResponse<List<T>>> call(final ResultResponse<List<T>> response) {
                        // This runs on an io thread because of the observeOn above, so
                        // onSolveFirst is not called on the main thread. A non-zero code throws,
                        // RxJava turns that into onError on the subscriber, and observable2 is
                        // never subscribed.
                        if (response.code == 0) {
                            if (callBack != null) {
                                // An empty first result skips onSolveFirst but still goes on to
                                // observable2.
                                if (response.data.size() > 0) {
                                    callBack.onSolveFirst(response.data);
                                }
                            }
                            data.addAll(response.data);
                            return observable2;
                        } else {
                            throw new RuntimeException("get first request error");
                        }
                    }

                })
                /*异步操作*/
                .subscribeOn(Schedulers.io())
                /*请求完成后在主线程更显UI*/
                .observeOn(AndroidSchedulers.mainThread())
                /*订阅*/
                .subscribe(new Subscriber<ResultResponse<List<T>>>() {
                    // Completion is ignored; the callback learns only of items and errors.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }

                    @Override
                    public void onNext(final ResultResponse<List<T>> response) {
                        try {
                            if (callBack != null) {
                                // Example: a first response with 3 items and a second with 2 give
                                // onSolveFirst 3 items and onSolveLast 2, then onSuccess gets the
                                // combined 5 in request order. If the second source emits again,
                                // it appends to the same list, so onSuccess then sees the running
                                // total.
                                if (response.code == 0) {
                                    if (response.data.size() > 0) {
                                        callBack.onSolveLast(response.data);
                                    }
                                    data.addAll(response.data);
                                    callBack.onSuccess(data);
                                } else {
                                    // A non-zero second code reports onFail and never onSuccess,
                                    // even though onSolveFirst has already run.
                                    callBack.onFail(response.code, response.msg);
                                }
                            }
                        } catch (Exception e) {
                            // An exception thrown inside a callback lands here and is forwarded to
                            // onError. So the same callback can see onSolveLast or onSuccess begin
                            // and then also receive onError.
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onError(e);
                            }
                        }
                    }

                });
    }

    /**
     * Single request: the data of a code-0 response goes to onSuccess on the main thread and other
     * codes go to onFail. Every emission of the source is handled the same way.
     */
    public void doNetWork(Observable observable, final OnNetCallBack callBack) {
        if (observable != null) {
            observable
                    /*异步操作*/
                    .subscribeOn(Schedulers.io())
                    /*请求完成后在主线程更显UI*/
                    .observeOn(AndroidSchedulers.mainThread())
                    /*订阅*/
                    .subscribe(new Subscriber<ResultResponse<T>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callBack != null) {
                                callBack.onError(e);
                            }
                        }

                        @Override
                        public void onNext(final ResultResponse<T> response) {
                            try {
                                if (callBack != null) {
                                    if (response.code == 0) {
                                        callBack.onSuccess(response.data);
                                    } else {
                                        callBack.onFail(response.code, response.msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callBack != null) {
                                    callBack.onError(e);
                                }
                            }
                        }

                    });
        } else {
            // A null source is reported at once on the caller's thread with code -1, and nothing
            // is subscribed.
            if (callBack != null) {
                callBack.onFail(-1, "observable is not defined ! ");
            }
        }
    }

    /**
     * Same flow as the method above, but the callback is held weakly. Once the callback has been
     * collected, each later result is dropped silently instead of being delivered.
     */
    public void doNetWork(Observable observable, final WeakReference<OnNetCallBack> callBack) {
        if (observable != null) {
            observable
                    /*异步操作*/
                    .subscribeOn(Schedulers.io())
                    /*请求完成后在主线程更显UI*/
                    .observeOn(AndroidSchedulers.mainThread())
                    /*订阅*/
                    .subscribe(new Subscriber<ResultResponse<T>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The referent is read again at each use, so a callback cleared during
                            // the request receives nothing further.
                            if (callBack != null && callBack.get() != null) {
                                callBack.get().onError(e);
                            }
                        }

                        @Override
                        public void onNext(final ResultResponse<T> response) {
                            try {
                                if (callBack != null && callBack.get() != null) {
                                    if (response.code == 0) {
                                        callBack.get().onSuccess(response.data);
                                    } else {
                                        callBack.get().onFail(response.code, response.msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callBack != null && callBack.get() != null) {
                                    callBack.get().onError(e);
                                }
                            }
                        }

                    });
        } else {
            if (callBack != null && callBack.get() != null) {
                callBack.get().onFail(-1, "observable is not defined ! ");
            }
        }
    }

    /**
     * 两个请求相依赖，每个请求要单独拿到数据的情况
     */
    public void doNetWorkExtra(Observable observable1, final Observable observable2, final OnNetCallBack2<T> callBack) {
        // Unlike the two-source doNetWork, each response's data is handed over on its own and
        // onSuccess is never called. onSolveFirst runs on an io thread even for empty data, and
        // onSolveLast runs on the main thread.
        observable1
                .subscribeOn(Schedulers.io())
                /*异步操作*/
                .observeOn(Schedulers.io())
                .flatMap(new Func1<ResultResponse<T>, Observable<ResultResponse<T>>>() {

                    @Override
                    public Observable<ResultResponse<T>> call(final ResultResponse<T> response) {
                        // A non-zero first code throws, so onError runs and observable2 is not
                        // subscribed.
                        if (response.code == 0) {
                            if (callBack != null) {
                                callBack.onSolveFirst(response.data);
                            }
                            return observable2;
                        } else {
                            throw new RuntimeException("get first request error");
                        }
                    }

                })
                /*异步操作*/
                .subscribeOn(Schedulers.io())
                /*请求完成后在主线程更显UI*/
                .observeOn(AndroidSchedulers.mainThread())
                /*订阅*/
                .subscribe(new Subscriber<ResultResponse<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }

                    @Override
                    public void onNext(final ResultResponse<T> response) {
                        try {
                            if (callBack != null) {
                                if (response.code == 0) {
                                    callBack.onSolveLast(response.data);
                                } else {
                                    callBack.onFail(response.code, response.msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                callBack.onError(e);
                            }
                        }
                    }
                });
    }

    /**
     * The source here emits the data itself, not a ResultResponse, so no code is checked and each
     * item goes straight to onSuccess.
     */
    public void doNetWorkExtra(Observable observable, final OnNetCallBack callBack) {
        if (observable != null) {
            observable
                    /*异步操作*/
                    .subscribeOn(Schedulers.io())
                    /*请求完成后在主线程更显UI*/
                    .observeOn(AndroidSchedulers.mainThread())
                    /*订阅*/
                    .subscribe(new Subscriber<T>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (callBack != null) {
                                callBack.onError(e);
                            }
                        }

                        @Override
                        public void onNext(T data) {
                            try {
                                if (callBack != null) {
                                    callBack.onSuccess(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callBack != null) {
                                    callBack.onError(e);
                                }
                            }
                        }
                    });
        } else {
            if (callBack != null) {
                callBack.onFail(-1, "observable is not defined ! ");
            }
        }
    }

    /**
     * 下载图片并解码为 Bitmap
     */
    public void downloadImage(final String url, final OnNetCallBack callBack) {
        // Wrapping the URL in a one-item stream makes the download call run on the io scheduler
        // rather than on the caller's thread.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<ResponseBody>>() {

                    @Override
                    public Observable<ResponseBody> call(String imageUrl) {
                        return ApiClient.getApiService().downloadImage(imageUrl);
                    }

                })
                .map(new Func1<ResponseBody, Bitmap>() {

                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        try {
                            // Reads the whole body into memory before decoding it.
                            byte[] bytes = responseBody.bytes();
                            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A body that cannot be read, or bytes BitmapFactory cannot decode, yield
                        // null. So onSuccess may receive a null Bitmap, and callers must check for
                        // it.
                        return null;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // This method never calls onFail; failures of the download stream arrive
                        // through onError.
                        if (callBack != null) {
                            callBack.onSuccess(bitmap);
                        }
                    }

                });
    }

}
