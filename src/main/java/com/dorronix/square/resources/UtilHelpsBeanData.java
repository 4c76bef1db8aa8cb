package com.dorronix.square.resources;

public class UtilHelpsBeanData {
	private int id;
	private String text;
	
	public UtilHelpsBeanData(int id, String text) {
		this.id = id;
		this.text = text;
	}
	
	/**
	 * Obtiene el texto de la ayuda
	 * return String
	 */
	public String getText() {
		return this.text;
	}
}
