package com.velrenia.fnyx.entity;

/**
 * This class declares no fields or methods, so its instances carry no state.
 */
public class GoodsTypesEntity {
}
