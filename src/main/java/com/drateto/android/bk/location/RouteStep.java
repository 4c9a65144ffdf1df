/*
 * Describes one route point with its location, label, index and distance. copy returns a new
 * RouteStep with equal fields that shares the same GeoPoint object rather than duplicating it.
 */
package com.drateto.android.bk.location;

import com.google.android.maps.GeoPoint;

public class RouteStep {
  private GeoPoint location;
  private String label;
  private int index;
  private double distance;
  public RouteStep copy() {
    RouteStep step = new RouteStep();
    step.location = this.location;
    step.label = this.label;
    step.index = this.index;
    step.distance = this.distance;
    return step;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setLocation(GeoPoint location) {
    this.location = location;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
