/*
 * Keeps the latest publish time seen for each pair of event type and publisher account, and drops
 * incoming events published earlier than that time. The state lives in one process-wide instance
 * reached through getInstance, so each result depends on every earlier call. Nothing here ever
 * clears that state.
 */
package com.lorvevel.heyni.nim.event;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 过滤掉比已记录的同类事件更早发布的事件
 */
public class EventFilter {
    private EventFilter(){}

    /**
     * 获取单例对象
     */
    public static EventFilter getInstance() {
        return EventFilter.Instance.instance;
    }

    /**
     * Holder class: the instance is created when getInstance first touches it.
     */
    private static class Instance {
        private static EventFilter instance = new EventFilter();
    }

    // 关键字：事件类型，事件源id
    // 值:事件的发布时间
    private Map<KeyModel, Long> timeFilter = new HashMap<>();

    /**
     * Null or empty input returns null, not an empty list. Events are checked in list order, and
     * each kept event updates the map at once. For one key, times 100 then 90 keep only the first,
     * while 100 then 100 keep both, since only strictly earlier times are dropped.
     */
    public List<Event> filterOlderEvent(List<Event> events) {
        if (events == null || events.isEmpty()) {
            return null;
        }
        List<Event> filterEvents = new ArrayList<>();
        for (Event event : events) {
            KeyModel k = new KeyModel(event.getEventType(), event.getPublisherAccount());
            long publishTime = event.getPublishTime();
            if (timeFilter.containsKey(k)) {
                 long lastEventPublishTime = timeFilter.get(k);
                 if (publishTime < lastEventPublishTime) {
                     // 已经过期的事件，跳过
                     continue;
                 }
            }
            timeFilter.put(k, publishTime);
            filterEvents.add(event);
        }
        return filterEvents;
    }

    /**
     * Map key pairing the event type with the publisher account; equals and hashCode both treat a
     * null account as a distinct value.
     */
    private static class KeyModel {
        public KeyModel(int eventType, String account) {
            this.eventType = eventType;
            this.id = account;
        }

        private int eventType;
        private String id = "";

        @Override
        public int hashCode() {
            if (id == null) {
                return eventType;
            }

            // For example, type 2 with an id hashing to 5 gives 2 + 160 = 162. Equal keys always
            // give equal hashes, as HashMap requires.
            return eventType + (id.hashCode()*32);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof KeyModel)) {
                return false;
            }

            KeyModel model = (KeyModel)obj;
            if (eventType == model.eventType) {
                if (id == null) {
                    return model.id == null;
                } else {
                    return id.equals(model.id);
                }
            }

            return false;
        }
    }


}
