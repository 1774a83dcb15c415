// Stand-in for the AWS SDK region object that clients are pointed at.
package com.amazonaws.regions;

public class Region {
    private final Regions region;

    private Region(Regions region) {
        this.region = region;
    }

    public static Region getRegion(Regions region) {
        return new Region(region);
    }

    public static Region getRegion(String regionName) {
        return new Region(Regions.fromName(regionName));
    }

    public String getName() {
        return region.getName();
    }
}
