/*
 * Declares an empty public class with no fields or methods.
 */
package com.jk.office;

public class DataBindingInfo {
}
