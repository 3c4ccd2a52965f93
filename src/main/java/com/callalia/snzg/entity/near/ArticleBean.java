/*
 * Holds a title and an article_id.
 */
package com.callalia.snzg.entity.near;

import java.io.Serializable;

public class ArticleBean implements Serializable {

    private String title;
    private String article_id;

    /**
     * Prints as its title alone, and returns null when the title was never set.
     */
    @Override
    public String toString() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getArticle_id() {
        return article_id;
    }
}
