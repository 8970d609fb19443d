/*
 * Plain holder for one review: its text, star count and company name. RatingView.getReview fills
 * it, and SubmitClickListener reads it and may replace the text.
 */
package com.calldorado.android.ui.rating;

public class Review {

    private String text;

    private int stars;

    private String company;

    public String getText() {
        return text;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStars() {
        return stars;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Produces, for example, Review [review=Great, numberOfStars=4, company=] when the company
     * name is empty.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Review [review=");
        builder.append(text);
        builder.append(", numberOfStars=");
        builder.append(stars);
        builder.append(", company=");
        builder.append(company);
        builder.append("]");
        return builder.toString();
    }

}
