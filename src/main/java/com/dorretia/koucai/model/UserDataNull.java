/*
 * Empty class with no fields or methods.
 */
package com.dorretia.koucai.model;

public class UserDataNull {
}
