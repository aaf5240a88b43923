package app.model;

/**
 * One playing card. Suit 0 beats the other suits. State 0 shows the back and 1 shows the face.
 */
public class Card {
    public int suit;
    public int rank;
    /**
     * Starts at 0, so every new card lies face down.
     */
    public int state;
    /**
     * Fixed here: changing suit or rank later leaves the image as it was.
     */
    public String imagePath;

    public Card(int suit, int rank) {
        this.suit = suit;
        this.rank = rank;
        // The face image under the assets, for example "card/2_1.png".
        imagePath = "card/" + suit + "_" + rank + ".png";
    }
}
