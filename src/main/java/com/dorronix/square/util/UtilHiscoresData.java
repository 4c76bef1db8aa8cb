package com.dorronix.square.util;

public class UtilHiscoresData {
	private int score;
	private String user;
	private int ranking;
	
	public void UtilHiscoreData() {
		
	}
	
	/**
	 * Establece el score
	 * param score int
	 */
	public void setScore(int score) {
		this.score = score;
	}
	
	/**
	 * Establece el user
	 * param user String
	 */
	public void setUser(String user) {
		this.user = user;
	}
	
	/**
	 * Obtiene el score
	 * return int
	 */
	public int getScore() {
		return this.score;
	}
	
	/**
	 * Obtiene el user
	 * return String
	 */
	public String getUser() {
		return this.user;
	}
	
	/**
	 * Establece el ranking
	 * param ranking int
	 */
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	
	/**
	 * Obtiene el ranking
	 * return int
	 */
	public int getRanking() {
		return this.ranking;
	}	
}
