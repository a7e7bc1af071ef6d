package com.lorvelor.cropper;

/**
 * Whether the crop frame shows its rule-of-thirds guide lines.
 */
public enum CropMode {
    OFF, ON
}
