// Stand-in for the AndroidPicker address picker, which is not served here: a real dialog that
// lists provinces, then the chosen province's cities, and reports the pick.
package com.github.gzuliyujiang.wheelpicker.entity;

/** Never picked: the picker keeps only the province-and-city mode. */
public class CountyEntity {
}
