/*
 * Holds one area's detail as a mutable bean: an area label and id, a type code with its text,
 * order and people counts, an amount, and a list of order rows whose element type is the nested
 * DataBean of AreaOrderEntity. Each setter stores its argument and each getter returns it
 * unchanged, with no checks or conversion.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class AreaDetailEntity {

    private String agent_area;
    /**
     * Integer rather than int, so agent_type, agent_area_id and order_nums stay null until set,
     * and unboxing a null one into an int throws NullPointerException.
     */
    private Integer agent_type;
    private Integer agent_area_id;
    private String agent_type_str;
    private Integer order_nums;
    /**
     * amount and people_nums are Strings, so the caller must parse them before any sum or count.
     */
    private String amount;
    /**
     * setOrder_list keeps the caller's list reference without copying it, so later changes to that
     * list show through getOrder_list.
     */
    private List<AreaOrderEntity.DataBean> order_list;
    private String people_nums;

    public String getPeople_nums() {
        return people_nums;
    }

    public void setPeople_nums(String people_nums) {
        this.people_nums = people_nums;
    }

    public List<AreaOrderEntity.DataBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<AreaOrderEntity.DataBean> order_list) {
        this.order_list = order_list;
    }

    public Integer getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(Integer agent_type) {
        this.agent_type = agent_type;
    }

    public Integer getAgent_area_id() {
        return agent_area_id;
    }

    public void setAgent_area_id(Integer agent_area_id) {
        this.agent_area_id = agent_area_id;
    }

    public String getAgent_type_str() {
        return agent_type_str;
    }

    public void setAgent_type_str(String agent_type_str) {
        this.agent_type_str = agent_type_str;
    }

    public String getAgent_area() {
        return agent_area;
    }

    public void setAgent_area(String agent_area) {
        this.agent_area = agent_area;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getOrder_nums() {
        return order_nums;
    }

    public void setOrder_nums(Integer order_nums) {
        this.order_nums = order_nums;
    }

}
