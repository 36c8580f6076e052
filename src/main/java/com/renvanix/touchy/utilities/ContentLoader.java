/*
 * Reads two raw text resources on a background thread: a challenge list parsed line by line into
 * Challenge objects, and an about text kept as one string. Each getter blocks until that thread
 * has ended and then returns its field. An IOException is printed, and the reader returns whatever
 * it gathered before the error.
 */
package com.renvanix.touchy.utilities;

import android.content.Context;

import com.renvanix.lite.touchy.R;
import com.renvanix.touchy.challenge.Challenge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ContentLoader {

    private Context context;
    private ArrayList<Challenge> challenges;
    private String about;
    private final Thread loader;

    public ContentLoader(Context context) {
        this.context = context;
        // Loading runs on its own thread and the constructor returns at once. Both getters wait
        // for it to finish, which also makes its results visible to the caller's thread.
        loader = new Thread(new Runnable() {
            @Override
            public void run() {
                challenges = readChallenges();
                about = readAbout();
            }
        });

        loader.start();
    }

    private String readAbout() {

        StringBuilder about = new StringBuilder();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.about)));
            // This first result is appended even when it is null, so an empty resource gives the
            // text "null".
            String line = reader.readLine();
            about.append(line);
            // Every line, including the last one, is followed by a separator
            while (line != null) {
                about.append(System.getProperty("line.separator"));
                line = reader.readLine();
                if (line != null) {
                    about.append(line);
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return about.toString();

    }

    private ArrayList<Challenge> readChallenges() {

        ArrayList<Challenge> challenges = new ArrayList<>();

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.challenges)));
            String line = reader.readLine();
            while (line != null) {
                // Each line must hold at least three integers separated by single spaces. Field 0
                // becomes the third constructor argument and fields 1 and 2 the first two, so "3
                // 10 60" gives new Challenge(10, 60, 3). A blank or short line throws an exception
                // that the IOException handler does not catch.
                String[] tempString = line.split(" ");
                challenges.add(new Challenge(Integer.parseInt(tempString[1]), Integer.parseInt(tempString[2]), Integer.parseInt(tempString[0])));
                line = reader.readLine();
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return challenges;
    }

    private void awaitLoading() {
        // If the waiting thread is interrupted, the trace is printed and the getter returns the
        // fields anyway, and they may still be null.
        try {
            loader.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the loader has ended, later joins return at once.
     */
    public ArrayList<Challenge> getChallenges(){ awaitLoading(); return challenges;}

    public String getAbout(){ awaitLoading(); return about; }
}
