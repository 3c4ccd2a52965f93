package com.callalia.snzg.entity.shop;

/**
 * Answer of Mall/mall_cent_ggw; the mall page reads none of its content.
 */
public class ShopAdResult {
}
