/*
 * Receives an image's position and string when it is clicked or long-clicked.
 */
package garrelio.callback;

public interface PhotoListener {

    void photoClick(int position, String url);

    void photoLongClick(int position, String url);
}
