/*
 * Three role constants; ordinal() gives Unknown 0, Ambassador 1 and Fan 2.
 */
package com.garsano.breathesportapp.backend.dao.user;

public enum UserRole {
    Unknown,
    Ambassador,
    Fan;
}
