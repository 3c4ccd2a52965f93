package com.callalia.snzg.entity.splashbean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * Row of the wzzs list of Pub/pub_num; saved, never read.
 */
@Table(name = "wzzs")
public class Wzzs implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "title")
    private String title;
    @Column(name = "content")
    private String content;
}
