/*
 * Declares a one-method contract for objects that supply an image URL string.
 */
package garrelio;

public interface ImageUrl {

    public String getUrl();

}
