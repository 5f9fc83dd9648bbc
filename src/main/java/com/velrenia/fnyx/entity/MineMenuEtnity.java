/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.velrenia.fnyx.entity;

public class MineMenuEtnity {
}
