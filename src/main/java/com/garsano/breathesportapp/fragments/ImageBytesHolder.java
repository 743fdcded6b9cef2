/*
 * Mutable public holder for one image's raw bytes.
 */
package com.garsano.breathesportapp.fragments;

public class ImageBytesHolder {
    public byte[] imageBytes;
}
