/*
 * Each posted event is wrapped in a Message with its int code and pushed into one serialized
 * PublishSubject, so post may be called from several threads. toObservable keeps only messages
 * whose code matches and whose event is an instance of the requested class, then casts them. An
 * event with a matching code but another type is skipped silently, and a null event never passes
 * isInstance.
 */
package com.callalia.snzg.utils.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. post(code, event) reaches every subscriber of toObservable with the same code
 * whose type the event has. Subscribers only see events posted after they subscribe.
 */
public class RxBus {

    /**
     * volatile together with the double check in getDefault means only one instance is created and
     * other threads see it fully built.
     */
    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Func1<Message, T>() {
                    @Override
                    public T call(Message message) {
                        return eventType.cast(message.event);
                    }
                });
    }

    private static class Message {
        final int code;
        final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
