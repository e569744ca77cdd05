/*
 * Stand-in of the driver app's backend and of the flight data service: the in-memory data of
 * BackendServer, read from /seed.json. Tests may read and change every field.
 */
package standin.backend;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class State {
    public int versionCode;
    public String versionName;
    public String versionUrl;
    public String versionDescription;
    public Share share;
    public List<Driver> drivers = new ArrayList<>();
    public List<Trip> trips = new ArrayList<>();
    public List<WalletRecord> records = new ArrayList<>();
    public List<Card> cards = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public String flightKey;
    public List<Flight> flights = new ArrayList<>();

    public static class City {
        public int id;
        public String name;
    }

    /** A driver; serialized as the app's User. */
    public static class Driver {
        public int id;
        public String mobile;
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public String password;
        public String token;
        public String nickname;
        public String avatar;
        public int sex;
        public int balance;
        public City city;
        public String car;
        public boolean certified;
        public boolean working;
        /** Certification: 0 never applied, 1 under review, 2 approved, 3 refused. */
        public int certStatus;
        public String realName;
        public String remark;
    }

    /** A trip; driverId is null while it is open. */
    public static class Trip {
        public int id;
        public Integer driverId;
        public String city;
        public int type;
        public int status;
        public Integer time;
        public Integer createdAt;
        public String startAddr;
        public String destAddr;
        public int tripFee;
        public int thanksFee;
        public float score;
        public boolean carpooled;
        public String requirement;
        public String msg;
        public List<Passenger> accounts = new ArrayList<>();
    }

    public static class Passenger {
        public int id;
        public String mobile;
        public String nickname;
        public String avatar;
        public int sex;
        public Integer people;
        public String flightNo;
        public String tripId;
        public String tripFee;
        public Integer time;
        public String startAddr;
        public String destAddr;
        public String cancelReason;
        /** The passenger's bill, sent by the driver at the end of the trip; never shown in a trip. */
        @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
        public Bill bill;
    }

    /** Served as the app's TripFeed. */
    public static class Bill {
        public int id;
        public Integer time;
        public String startAddr;
        public String destAddr;
        public Integer distance;
        public Integer distanceFee;
        public Integer duration;
        public Integer durationFee;
        public Integer award;
        public Integer awardTime;
        public Integer platformFee;
        public Integer startFee;
        public Integer journeyFee;
        public Integer nightFee;
        public Integer thanksFee;
        public boolean sent;
        public int highwayFee;
        public int parkingFee;
        public int extraFee;
    }

    /** A wallet record: type 5 withdrawal, 6..9 trip incomes. */
    public static class WalletRecord {
        public int id;
        public int driverId;
        public int createdAt;
        public int type;
        public int amount;
    }

    /** A bank card; name is the bank. */
    public static class Card {
        public int id;
        public int driverId;
        public String holder;
        public String name;
        public String cardId;
    }

    public static class Feedback {
        public int driverId;
        public String content;
        public int createdAt;
    }

    public static class Share {
        public String title;
        public String text;
        public String imageUrl;
        public String url;
    }

    /** A flight: info {fno, zql, from_weather, to_weather} and its legs, one a day it flies. */
    public static class Flight {
        public Map<String, String> info;
        public List<Map<String, String>> list = new ArrayList<>();
    }

    public Driver driver(String mobile) {
        for (Driver d : drivers) {
            if (d.mobile.equals(mobile)) return d;
        }
        return null;
    }

    public Trip trip(int id) {
        for (Trip t : trips) {
            if (t.id == id) return t;
        }
        return null;
    }

    Driver byToken(String token) {
        for (Driver d : drivers) {
            if (token != null && token.equals(d.token)) return d;
        }
        return null;
    }

    /** A fresh id for a new record, card or the like. */
    int nextId() {
        int max = 0;
        for (WalletRecord r : records) max = Math.max(max, r.id);
        for (Card c : cards) max = Math.max(max, c.id);
        return max + 1;
    }
}
