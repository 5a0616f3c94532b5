/*
 * Small wrappers over RxJava 1 that move work between the io scheduler and the Android main
 * thread. executeInBackground and executeOnMain run a callback on one of those threads.
 * executeAsync runs Task.produce on io and hands its result to Task.consume on the main thread.
 * Errors from these are printed and not rethrown.
 */
package com.solvalin.oldphotorp.manager;

import android.support.annotation.NonNull;

import java.util.concurrent.Callable;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * 在后台线程中执行某个任务
     */
    public static void executeInBackground(@NonNull BackgroundAction action) {

        // just emits on the caller's thread, and observeOn moves the run call onto an io thread.
        Observable.just(action)
                .observeOn(Schedulers.io())
                .subscribe(backgroundAction -> backgroundAction.run(),
                        throwable -> throwable.printStackTrace());

    }

    /**
     * 在主线程中执行某个任务
     */
    public static void executeOnMain(@NonNull MainAction action) {

        // The action is queued to the main thread and runs later, even when the caller is already
        // on it.
        Observable.just(action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainAction -> mainAction.run(),
                        throwable -> throwable.printStackTrace());

    }

    /**
     * 异步任务，后台生产，主线程消费
     */
    public static <T> void executeAsync(@NonNull Task<T> task) {

        // fromCallable defers produce until subscription, and subscribeOn makes that happen on io.
        // If produce throws, consume is skipped and the stack trace is printed.
        Observable.fromCallable(new Callable<T>() {

                    @Override
                    public T call() throws Exception {
                        return task.produce();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> task.consume(t),
                        throwable -> throwable.printStackTrace());

    }

    /**
     * 数据转换
     * 耗时操作中转换已有数据,得到预想转换数据,最后统一处理
     */
    public static <T, V> void createTransform(@NonNull Transform<T, V> transform) {

        Observable.fromCallable(new Callable<Transform<T, V>>() {

            @Override
            public Transform<T, V> call() throws Exception {
                return null;
            }

        });

    }


    public interface BackgroundAction {
        void run();
    }

    public interface MainAction {
        void run();
    }

    /**
     * 异步任务
     * T : produce 数据操作产物
     * 主线程消费 产生数据
     */
    public static abstract class Task<T> {

        /**
         * Called on an io thread, so it must not touch views.
         */
        public abstract T produce();

        /**
         * Called on the main thread with the value that produce returned.
         */
        public abstract void consume(T t);

    }


    /**
     * 数据转换处理
     * T : compute() 产生的数给  V : transform(T,V) 中间转换V 最终返回V
     */
    public static abstract class Transform<T, V> {

        /**
         * 耗时计算
         *
         * @return 耗时计算结果
         */
        public abstract T compute();

        /**
         * 最终结果
         *
         * @param t 耗时计算结果
         * @param v 中间转换
         */
        public abstract V transform(T t, V v);


        /**
         * 中间产物 中间转换值
         */
        public class Pair<T, V> {

            private T first;
            private V second;

            public T getFirst() {
                return first;
            }

            public V getSecond() {
                return second;
            }

            public void setFirst(T first) {
                this.first = first;
            }

            public void setSecond(V second) {
                this.second = second;
            }
        }
    }
}
