/*
 * Models a two-level region tree: a province has a name and a list of CityBean, and each city has
 * a name and a list of area names, all plain fields without checks.
 */
package com.bridevia.news.model;

import java.util.List;

public class ProvincesBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * getCityList and setCityList read and write the field named city. The getter returns that
     * list itself, which is null until set.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * A static nested class, so a city can be created without a province instance.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }


}
