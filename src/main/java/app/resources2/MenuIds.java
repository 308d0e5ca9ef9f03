/*
 * Names six menu identifiers as consecutive mutable static ints, 2131623936 through 2131623941.
 */
package app.resources2;

public abstract class MenuIds {
	public static int camera_menu = 2131623936;
	public static int document_menu = 2131623937;
	public static int main_bottom_menu = 2131623938;
	public static int main_menu = 2131623939;
	public static int pdf_preview_menu = 2131623940;
	public static int preview_menu = 2131623941;
}
