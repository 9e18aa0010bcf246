/* Stand-in for the Bukkit server API (not the real Spigot API): only what AdvancedWeather calls. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
    private final String displayName;
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot slot;

    Objective(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        // A null entry is kept here; Bukkit throws IllegalArgumentException.
        Score score = scores.get(entry);
        if (score == null) {
            score = new Score(entry);
            scores.put(entry, score);
        }
        return score;
    }

    /** Stand-in: the entries as the sidebar shows them, highest score first. */
    public List<String> getLines() {
        List<Score> sorted = new ArrayList<>(scores.values());
        sorted.sort((a, b) -> b.getScore() - a.getScore());
        List<String> lines = new ArrayList<>();
        for (Score score : sorted) {
            lines.add(score.getEntry());
        }
        return lines;
    }
}
