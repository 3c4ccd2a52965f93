/*
 * The id column is filled by the database on insert, because autoGen is set. The class has setters
 * for the string, type and time, but only the string can be read back through a getter.
 */
package com.callalia.snzg.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * One search term, stored locally; search_type is "goods" or "shop".
 */
@Table(name = "search_history")
public class SearchHistoryBean {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "search_str")
    private String searchStr;
    @Column(name = "search_type")
    private String searchType;
    /**
     * A long timestamp; ordering rows by this column gives the order in which the searches were
     * made.
     */
    @Column(name = "search_time")
    private long searchTime;

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
