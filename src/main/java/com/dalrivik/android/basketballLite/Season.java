/*
 * Holds one stats record: a number and a name as text plus seventeen counters, with plain getters
 * and setters and no derived values or checks. SeasonDataSource builds these from database rows
 * and writes their fields as table columns.
 */
package com.dalrivik.android.basketballLite;

public class Season {
  /**
   * Kept as text; SeasonDataSource deletes by this value alone and looks records up by it together
   * with name.
   */
  private String number;
  private String name;
  /**
   * Counters are boxed Integers: after the no-argument constructor they stay null until set, and
   * unboxing a null one into an int throws NullPointerException.
   */
  private Integer points;
  private Integer pm2;
  private Integer pa2;
  private Integer pm3;
  private Integer pa3;
  private Integer ftm;
  private Integer fta;
  private Integer OR;
  private Integer DR;
  private Integer assist;
  private Integer TO;
  private Integer steal;
  private Integer fouls;
  private Integer blocks;
  private Integer C1;
  private Integer C2;
  private Integer C3;

  /**
   * Used by SeasonDataSource.cursorToSeason, which then fills every field through the setters.
   */
  public Season(){}
  
  /**
   * Arguments are positional and every one after name is an int, so swapping two counters compiles
   * silently; the order matches SeasonDataSource.createSeason and its column list.
   */
  public Season(String number, String name,int points,int pm2,int pa2,
		  int pm3,int pa3,int ftm,int fta,int OR,int DR,int assist,
		  int TO,int steal,int fouls,int blocks,int C1,int C2,int C3) {
	  super();
	  this.number=number;
	  this.name=name;
	  this.points=points;
	  this.pm2=pm2;
	  this.pa2=pa2;
	  this.pm3=pm3;
	  this.pa3=pa3;
	  this.ftm=ftm;
	  this.fta=fta;
	  this.OR=OR;
	  this.DR=DR;
	  this.assist=assist;
	  this.TO=TO;
	  this.steal=steal;
	  this.fouls=fouls;
	  this.blocks=blocks;
	  this.C1=C1;
	  this.C2=C2;
	  this.C3=C3;
  }
  public String getNumber() {
	  return number;  
  }
  public void setNumber(String number){
	  this.number=number;
  }
  public String getName() {
	  return name;
  }
  public void setName(String name){
	  this.name=name;
  }
  public Integer getPoints() {
	  return points;      
  }
  public void setPoints(Integer points){
	  this.points=points;
  }
  public Integer getPM2() {
	  return pm2;     
  }
  public void setPM2(Integer pm2){
	  this.pm2=pm2;
  }
  public Integer getPA2() {
	  return pa2;     
  }
  public void setPA2(Integer pa2){
	  this.pa2=pa2;
  }
  public Integer getPM3() {
	  return pm3;     
  }
  public void setPM3(Integer pm3){
	  this.pm3=pm3;
  }
  public Integer getPA3() {
	  return pa3;     
  }
  public void setPA3(Integer pa3){
	  this.pa3=pa3;
  }
  public Integer getFTM() {
	  return ftm;     
  }
  public void setFTM(Integer ftm){
	  this.ftm=ftm;
  }
  public Integer getFTA() {
	  return fta;      
  }
  public void setFTA(Integer fta){
	  this.fta=fta;
  }
  public Integer getOR() {
	  return OR;     
  }
  public void setOR(Integer OR){
	  this.OR=OR;
  }
  public Integer getDR() {
	  return DR;    
  }
  public void setDR(Integer DR){
	  this.DR=DR;
  }
  public Integer getAssist() {
	  return assist;    
  }
  public void setAssist(Integer assist){
	  this.assist=assist;
  }
  public Integer getTO() {
	  return TO;    
  }
  public void setTO(Integer TO){
	  this.TO=TO;
  }
  public Integer getSteal() {
	  return steal;   
  }
  public void setSteal(Integer steal){
	  this.steal=steal;
  }
  public Integer getFouls() {
	  return fouls;  
  }
  public void setFouls(Integer fouls){
	  this.fouls=fouls;
  }
  public Integer getBlocks() {
	  return blocks;  
  }
  public void setBlocks(Integer blocks){
	  this.blocks=blocks;
  }
  public Integer getC1() {
	  return C1;   
  }
  public void setC1(Integer C1){
	  this.C1=C1;
  }
  public Integer getC2() {
	  return C2;    
  }
  public void setC2(Integer C2){
	  this.C2=C2;
  }
  public Integer getC3() {
	  return C3;     
  }
  public void setC3(Integer C3){
	  this.C3=C3;
  }
  @Override
  public String toString() {
    // String conversion shows only the number, or null when it is unset, so two records with the
    // same number print alike.
    return number;
  }
}
