/*
 * Title, id, time and description are strings, while the read flag is an int.
 */
package com.callalia.snzg.entity.me;

import java.io.Serializable;

/**
 * A message or article; sfyd 2 means unread.
 */
public class MessageData implements Serializable {

    private String title;
    private String article_id;
    private String add_time;
    private String description;
    /**
     * A primitive int, so it reads 0 when never set, which does not equal 2.
     */
    private int sfyd;

    public String getTitle() {
        return title;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getDescription() {
        return description;
    }

    public int getSfyd() {
        return sfyd;
    }
}
