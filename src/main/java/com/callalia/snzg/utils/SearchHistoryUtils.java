/*
 * Keeps recent goods and shop search terms in one local table and tells them apart by search_type.
 * The save methods first delete rows with the same text and type, then insert a new row stamped
 * with the current time. The list methods read back the newest ten rows of a type, and the clear
 * methods delete all rows of a type. A single instance, created on the first getInstance call,
 * holds the DbManager.
 */
package com.callalia.snzg.utils;

import android.support.annotation.NonNull;

import com.callalia.snzg.db.DbConfig;
import com.callalia.snzg.entity.SearchHistoryBean;
import com.callalia.snzg.utils.mutils.LogUtils;
import com.vondear.rxtools.RxTimeTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 搜索历史工具类
 */

public class SearchHistoryUtils {

    private static SearchHistoryUtils instance = null;
    private DbManager mDbManager;
    /**
     * These values go into the search_type column, and saves, queries and deletes each match on
     * them.
     */
    private final String SEARCH_GOODS = "goods";
    private final String SEARCH_SHOP = "shop";

    private SearchHistoryUtils() {
        mDbManager = x.getDb(DbConfig.getDaoConfig());
    }

    /**
     * Created on the first call and reused after that. The constructor is private, so this is the
     * only way to get an instance.
     */
    public static SearchHistoryUtils getInstance() {
        if (instance == null) {
            instance = new SearchHistoryUtils();
        }
        return instance;
    }

    //保存商品搜素
    public void saveGoodsSearch(@NonNull String s) {
        // Deleting first keeps one row per term. Saving "tea" twice leaves a single row with the
        // later time, so a repeated search moves to the top of the list.
        deleteSameStrHistory(s,SEARCH_GOODS);
        SearchHistoryBean searchBean = new SearchHistoryBean();
        searchBean.setSearchStr(s);
        searchBean.setSearchTime(RxTimeTool.getCurTimeMills());
        searchBean.setSearchType(SEARCH_GOODS);
        try {
            // A failed save is only logged, and by then any earlier row for this term has already
            // been deleted.
            mDbManager.save(searchBean);
        } catch (DbException e) {
            LogUtils.e("保存搜索历史失败" + e.getMessage());
            e.printStackTrace();
        }
    }

    //保存店铺搜索
    public void saveShopSearch(@NonNull String s) {
        deleteSameStrHistory(s,SEARCH_SHOP);
        SearchHistoryBean searchBean = new SearchHistoryBean();
        searchBean.setSearchStr(s);
        searchBean.setSearchTime(RxTimeTool.getCurTimeMills());
        searchBean.setSearchType(SEARCH_SHOP);
        try {
            mDbManager.save(searchBean);
        } catch (DbException e) {
            LogUtils.e("保存搜索历史失败" + e.getMessage());
            e.printStackTrace();
        }
    }

    //查询店铺搜索
    public List<SearchHistoryBean> searchShopList() {
        return searchList(SEARCH_SHOP);
    }

    //查询商品搜索
    public List<SearchHistoryBean> searchGoodsList() {
        return searchList(SEARCH_GOODS);
    }

    //查询搜索
    private List<SearchHistoryBean> searchList(String type) {
        List<SearchHistoryBean> searchBeans = new ArrayList<>();
        try {
            // Sorted by search_time in descending order, so the newest ten come first. Older rows
            // stay in the table and are only left out of the result. On a DbException the method
            // returns the empty list created above.
            searchBeans = mDbManager.selector(SearchHistoryBean.class)
                    .where("search_type", "=", type)
                    .orderBy("search_time", true)
                    .limit(10)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return searchBeans;
    }


    //清除指定搜索记录
    public void clearGoodsSearchHistory() {
        clearSearchHistory(SEARCH_GOODS);
    }


    //清除指定搜索记录
    public void clearShopSearchHistory() {
        clearSearchHistory(SEARCH_SHOP);
    }

    //清除
    private void clearSearchHistory(String type) {
        try {
            List<SearchHistoryBean> searchBeans = mDbManager.selector(SearchHistoryBean.class)
                    .where("search_type", "=", type)
                    .findAll();
            // Deletes the rows one at a time, and does nothing when the type has no rows.
            if (searchBeans != null && !searchBeans.isEmpty()) {
                for (SearchHistoryBean s : searchBeans) {
                    mDbManager.delete(s);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    // 删除相同的search_str记录
    private void deleteSameStrHistory(@NonNull String searchStr,@NonNull String type) {
        try {
            List<SearchHistoryBean> searchBeans = mDbManager.selector(SearchHistoryBean.class)
                    .where("search_str", "=", searchStr)
                    .and("search_type","=",type)
                    .findAll();
            if (searchBeans != null && !searchBeans.isEmpty()) {
                for (SearchHistoryBean s : searchBeans) {
                    mDbManager.delete(s);
                }
            }
        } catch (DbException e) {
            LogUtils.e("删除指定搜索历史失败" + e.getMessage());
            e.printStackTrace();
        }
    }

}
