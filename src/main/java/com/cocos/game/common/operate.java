package com.cocos.game.common;

import java.util.ArrayList;
import java.util.List;

public class operate {

    //传递用的 类
    public static class SubType {
        private int id;
        private int showType;
        private String name;
        private int next;
        private int odds; // 概率
        private boolean open;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
        public void setNext(int next) {
            this.next = next;
        }

        public void setOdds(int odds) {
            this.odds = odds;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
        public void setShowType(int showType) {
            this.showType = showType;
        }


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNext() {
            return next;
        }

        public int getOdds() {
            return odds;
        }

        public boolean isOpen() {
            return open;
        }

        public int getShowType() {
            return showType;
        }
    }

    public static class Type {
        private int index;
        private String name;
        private List<SubType> type = new ArrayList<>();

        public void setName(String name) {
            this.name = name;
        }

        public void setSubTypes(List<SubType> type) {
            this.type = type;
        }
        public void setIndex(int index){
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public List<SubType> getSubTypes() {
            return type;
        }

        public int getIndex() {
            return index;
        }
    }

    //接收过来的 类
    public static class Data {

        private String tagVal;
        private List<Type> tag = new ArrayList<>();

        public void setTagVal(String v) {
            this.tagVal = v;
        }

        public void setTag(List<Type> tag) {
            this.tag = tag;
        }

        public String getTagVal(){
            return this.tagVal;
        }

        public List<Type> getTag(){
            return this.tag;
        }
    }

    //自己执行用的 类
    public static class JSubType{

        private String type;
        private int next;
        private int odds; // 概率
        private boolean only;

        public void setOnly(boolean val) {
            this.only = val;
        }
        public void setOdds(int odds) {
            this.odds = odds;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public void setType(String type) {
            this.type = type;
        }


        public boolean getOnly() {
            return only;
        }
        public int getOdds() {
            return odds;
        }

        public int getNext() {
            return next;
        }

        public String getType() {
            return type;
        }
    }

    public static class TypeArr{
        private List<JSubType> only = new ArrayList<>();
        private List<JSubType> odds = new ArrayList<>();
        public void addOnly(JSubType value){
            only.add(value);
        }
        public void addOdds(JSubType value){
            odds.add(value);
        }

        // 移除队首元素
        public void shift(){

            if (!only.isEmpty() && only.get(0) != null){
                only.remove(0);
            }
        }

        public List<JSubType> getOnly(){
            return this.only;
        }
        public List<JSubType> getOdds(){
            return this.odds;
        }
    }

    //自己执行用的 类
    public static class JOperate{
        private List<String> type = new ArrayList<>();
        private List<TypeArr> arrs = new ArrayList<>();

        private int activeNext;

        public JOperate(){
            type.add("Lucky bag rain");
            type.add("Random props");
        }
        public String getType(int index){
            return type.get(index-1);
        }
        public List<String> getTypes(){
            return this.type;
        }

        public void setArrs(List<TypeArr> sub){
             this.arrs = sub;
        }
        public List<TypeArr> getArrs(){
            return this.arrs;
        }

        public void setNext(int next){
            this.activeNext = next;
        }
        public int getNext(){
            return this.activeNext;
        }

        public void setArr(int index,TypeArr arr){
            this.arrs.set(index,arr);
        }

    }




}
