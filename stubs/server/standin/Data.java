package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data, all in memory: the seed part is read by Gson from stubs/data.json
 * (same field names), the rest (tokens, OTPs, transactions, ledger, complaints) grows as the app
 * calls. Amounts are rupees as doubles, rounded to paise on every change.
 */
final class Data {
    static final class User {
        String id, username, password, user_type, business_name, contact_person, mobile, email, address, city, state, pin, parent;
        double balance;
        List<BankDetail> banks = new ArrayList<>();
    }

    static final class BankDetail {
        String bank_id, bank_name, branch_name, account_number, ifsc_code;
    }

    /** code = what the app sends as operatorcode; type Prepaid/Postpaid/DTH/Electricity/DMR; commission in percent. */
    static final class Operator {
        String id, code, name, type, planCode;
        double commission;
    }

    static final class Bank {
        String bank_id, bank_code, bank_name;
        List<String> ifsc = new ArrayList<>();
    }

    /** Accounts the stand-in bank knows; a transfer to a closed or unknown account stays pending and is refunded. */
    static final class Account {
        String acc_no, ifsc, name;
        boolean closed;
    }

    static final class Remitter {
        String id, mobile, name, state;
        boolean verified;
        List<Bene> beneficiaries = new ArrayList<>();
    }

    static final class Bene {
        String beneficiary_id, ben_code, name, bank_name, account_no, ifsc, verify_status;
    }

    static final class DthCustomer {
        String opcode, vc, name, balance, monthly, next_recharge_date, rmn;
    }

    static final class Bill {
        String consumer_no, billing_unit, processing_cycle, name, bill_number, bill_date, due_date, bill_month, period;
        double amount;
        boolean paid;
    }

    static final class Banner {
        String id, banner_img, color;
    }

    static final class State {
        String state_id, state_name;
        List<City> cities = new ArrayList<>();
    }

    static final class City {
        String city_id, city_name;
    }

    /** A recharge, bill payment or money transfer; number = mobile, subscriber, consumer or remitter mobile. */
    static final class Txn {
        String id, user, kind, op, opName, number, status, time, ref = "", bene = "", bank = "", acc = "", ifsc = "", route = "";
        double amount, comm, charge;
    }

    /** One ledger line; kind txn/comm/wallet/refund decides which report lists it. */
    static final class Entry {
        String id, user, kind, time, type, desc;
        double credit, debit, balance;
    }

    static final class Complaint {
        String user, txn, text, subject, date, status = "Pending", response = "";
    }

    List<User> users = new ArrayList<>();
    List<Operator> operators = new ArrayList<>();
    List<Bank> banks = new ArrayList<>();
    List<Account> accounts = new ArrayList<>();
    List<Remitter> remitters = new ArrayList<>();
    List<DthCustomer> dthCustomers = new ArrayList<>();
    List<Bill> bills = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<State> states = new ArrayList<>();
    List<String> notices = new ArrayList<>();
    List<BankDetail> companyBanks = new ArrayList<>();
    /** plansinfo page id -> rows of [amount, description] */
    Map<String, List<List<String>>> plans = new HashMap<>();
    Map<String, String> support = new HashMap<>(), about = new HashMap<>();
    double dmrChargePercent, dmrMinCharge, remitterMonthlyLimit;

    final List<Txn> txns = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<Complaint> complaints = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    int seq = 100000;
}
