// Stand-in for the AndroidPicker address picker, which is not served here: a real dialog that
// lists provinces, then the chosen province's cities, and reports the pick.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {

    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
