/*
 * Declares a model class with no fields, no methods and only the implicit default constructor.
 */
package com.ralsadex.tosapi.model;

public class VideoWindowRect {
}
