/*
 * Stands in for the app's backend services, answering every address the app calls from the
 * in-memory Data that all handlers share instead of from real services. routes() keys each handler
 * by "host METHOD path". Most handlers find the caller through the token that login put in
 * d.tokens, then read or change users, transactions, ledger lines, remitters and OTPs in place.
 * Each returns a map, a string or PNG bytes as the reply, and none of them calls onward, so all
 * state lasts only as long as the process.
 */
package standin;

import standin.Data.Bank;
import standin.Data.Banner;
import standin.Data.Bene;
import standin.Data.Bill;
import standin.Data.Complaint;
import standin.Data.DthCustomer;
import standin.Data.Entry;
import standin.Data.Operator;
import standin.Data.Remitter;
import standin.Data.Txn;
import standin.Data.User;
import standin.StandInServer.Handler;
import standin.StandInServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The answers of the stand-in server, one method per address the app calls, in the JSON shapes its
 * beans and parsers read: {"error":"true"|"false","data":...} for mobile_api, response_status_id /
 * statuscode replies for dmr_api, HTML for the plans page, PNGs for the banners.
 */
final class Api {
    private static final String BAD_TOKEN = "Invalid token, please login again";
    private static final String RECHARGES = "Recharge Bill";
    private final Data d;
    private final Random rnd = new Random();

    Api(Data d) {
        this.d = d;
    }

    Map<String, Handler> routes() {
        Map<String, Handler> m = new HashMap<>();
        String s = "service.example POST /mobile_api/";
        m.put(s + "login", this::login);
        m.put(s + "get_balance", this::balance);
        m.put(s + "api", this::recharge);
        m.put(s + "searchTransaction1", r -> txnList(r, null, 10));
        m.put(s + "searchTransaction_byNumber", r -> txnList(r, null, 0));
        m.put(s + "searchTransaction_byNumber_dist", r -> txnList(r, null, 0));
        m.put("service.example GET /mobile_api/searchTransaction_byDate", r -> txnList(r, r.p("number"), 0));
        m.put(s + "complain", this::complain);
        m.put(s + "complain_list", this::complaints);
        m.put(s + "get_profile", this::profile);
        m.put(s + "edit_profile", this::editProfile);
        m.put(s + "get_margin_list", this::marginList);
        m.put(s + "get_comission_report", this::commissionReport);
        m.put(s + "wallet_history", r -> ledger(r, "wallet"));
        m.put(s + "account_report", r -> ledger(r, null));
        m.put("service.example GET /mobile_api/refund_report", r -> ledger(r, "refund"));
        m.put(s + "daily_business_report", this::dailyBusiness);
        m.put(s + "daily_business_report_dist", this::dailyBusiness);
        m.put(s + "payment_request", this::paymentRequest);
        m.put(s + "change_passowrd_otp", this::changePasswordOtp);
        m.put(s + "change_passowrd_validate", this::changePassword);
        m.put(s + "forget_password", this::forgotPassword);
        m.put(s + "forget_password_validate_otp", this::resetPassword);
        m.put(s + "state", r -> ok(d.states.stream().map(x -> m("state_id", x.state_id, "state_name", x.state_name)).toArray()));
        m.put(s + "city", this::cities);
        m.put(s + "get_agents", this::agents);
        m.put(s + "registration", this::registerRetailer);
        String g = "service.example GET /mobile_api/";
        m.put(g + "support", r -> user(r) == null ? failList(BAD_TOKEN) : ok(List.of(d.support)));
        m.put(g + "about", r -> user(r) == null ? failList(BAD_TOKEN) : ok(List.of(d.about)));
        m.put(g + "notice", r -> user(r) == null ? failList(BAD_TOKEN) : ok(d.notices.stream().map(n -> m("notice", n)).toArray()));
        m.put(g + "banner_image", r -> user(r) == null ? failList(BAD_TOKEN)
                : ok(d.banners.stream().map(b -> m("id", b.id, "banner_img", b.banner_img)).toArray()));
        m.put(g + "get_bankdetails_dist", this::parentBanks);
        s = "service.example POST /dmr_api/";
        m.put(s + "get_bank", r -> user(r) == null ? failList(BAD_TOKEN)
                : ok(d.banks.stream().map(b -> m("bank_id", b.bank_id, "bank_code", b.bank_code, "bank_name", b.bank_name)).toArray()));
        m.put(s + "get_ifsc", this::ifsc);
        m.put(s + "resend", this::resendBeneOtp);
        m.put(s + "delete_bene", this::deleteBene);
        m.put("payments.example POST /dmr_api/remittance", this::remit);
        m.put("payments.example POST /dmr_api/verify_bene", this::verifyAccount);
        s = "remitservice.example POST /dmr_api/";
        m.put(s + "get_customer", this::customer);
        m.put(s + "customer_register", this::registerRemitter);
        m.put(s + "customer_verify", this::verifyRemitter);
        m.put(s + "resend_customer_otp", this::resendRemitterOtp);
        m.put(s + "get_bene_list", this::beneList);
        m.put(s + "add_bene", this::addBene);
        m.put(s + "verify_bene_otp", this::verifyBeneOtp);
        m.put(s + "refund_transaction_otp", this::refund);
        m.put(s + "resend_refund_otp", this::resendRefundOtp);
        s = "backend.example POST /dmr_api/";
        m.put(s + "getTransaction_bydate", r -> dmrList(r, false, true));
        m.put(s + "getTransaction_accno", r -> dmrList(r, true, true));
        m.put(s + "getTransaction_last", r -> dmrList(r, false, false));
        m.put(s + "check_status", this::checkStatus);
        m.put("backend.example POST /mobile_api/searchTransaction_byagent", this::agentTxns);
        s = "wallet.example POST /mobile_api/";
        m.put(s + "addbalance", this::addBalance);
        m.put(s + "get_agents_business_report", this::agentsBusiness);
        m.put(s + "searchTransaction_byagent_DMR", this::agentDmr);
        m.put("billpay.example POST /mobile_api/mseb", this::payBill);
        m.put("www.billing-portal.example GET /portal/fetch_mseb_bill", this::fetchBill);
        m.put("www.billing-portal.example POST /portal/fetch_mseb_bill", this::fetchBill);
        m.put("planapi.in POST /api/Mobile/DTHINFOCheck", this::dthInfo);
        m.put("www.plansinfo.com GET /myoffers.php", this::plans);
        for (Banner b : d.banners) {
            m.put("images.example GET /" + b.banner_img, r -> png(b.color, 720, 300));
        }
        return m;
    }

    // ---------------------------------------------------------------- login, profile, passwords

    private Object login(Req r) {
        for (User u : d.users) {
            if (u.username.equals(r.p("username")) && u.password.equals(r.p("pwd"))) {
                String token = digits(32);
                d.tokens.put(token, u.id);
                User parent = user(u.parent);
                return ok(m("token", token, "current_balance", money(u.balance), "retailer_name", u.business_name,
                        "user_type", u.user_type, "emailid", u.email, "dist_mobile", parent == null ? u.mobile : parent.mobile,
                        "msg", "Login successful"));
            }
        }
        return fail("Invalid username or password");
    }

    private Object balance(Req r) {
        User u = user(r);
        return u == null ? fail(BAD_TOKEN) : ok(m("balance", money(u.balance)));
    }

    private Object profile(Req r) {
        User u = user(r);
        return u == null ? failList(BAD_TOKEN) : ok(List.of(m("business_name", u.business_name, "address", u.address,
                "mobileno", u.mobile, "contact_person", u.contact_person)));
    }

    private Object editProfile(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        if (r.p("business_name").isEmpty() || r.p("contact_person").isEmpty() || !r.p("mobile_no").matches("\\d{10}")) {
            return fail("Enter business name, contact person and a 10 digit mobile number");
        }
        u.business_name = r.p("business_name");
        u.contact_person = r.p("contact_person");
        u.mobile = r.p("mobile_no");
        u.address = r.p("address");
        u.email = r.p("email");
        return ok(m("msg", "Profile updated successfully"));
    }

    private Object changePasswordOtp(Req r) {
        User u = user(r);
        if (u == null) return m("error", "true", "data", m("message", BAD_TOKEN));
        otp("change-password", u.username);
        return m("error", "false", "data", m("message", "OTP sent to your registered mobile number"));
    }

    /** The app posts only otp and new_password: the user is the one the OTP was sent to (or the token's). */
    private Object changePassword(Req r) {
        User u = user(r);
        for (User x : d.users) {
            if (u == null && r.p("otp").equals(d.otps.get("change-password " + x.username))) {
                u = x;
            }
        }
        if (r.p("new_password").isEmpty()) return fail("Enter new password");
        if (u == null || !checkOtp("change-password", u.username, r.p("otp"))) return fail("Invalid OTP");
        u.password = r.p("new_password");
        return ok(m("msg", "Password changed successfully"));
    }

    private Object forgotPassword(Req r) {
        User u = byUsername(r.p("username"));
        if (u == null) return fail("User not found");
        otp("forgot-password", u.username);
        return ok(m("msg", "OTP sent to your registered mobile number"));
    }

    private Object resetPassword(Req r) {
        User u = byUsername(r.p("username"));
        if (u == null) return fail("User not found");
        if (r.p("password").isEmpty()) return fail("Enter new password");
        if (!checkOtp("forgot-password", u.username, r.p("otp"))) return fail("Invalid OTP");
        u.password = r.p("password");
        return ok(m("msg", "Password reset successfully"));
    }

    // ---------------------------------------------------------------- recharges and bills

    private Object recharge(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        Operator op = operator(r.p("operatorcode"));
        double amount = num(r.p("amount"));
        String number = r.p("number");
        if (op == null || !"Prepaid Postpaid DTH".contains(op.type)) return fail("Invalid operator");
        if (amount <= 0) return fail("Invalid amount");
        if (amount > u.balance) return fail("Insufficient balance");
        Txn t = txn(u, "Recharge", op, number, amount);
        // the operator refuses a number it cannot have: a mobile number is 10 digits from 6-9, a DTH id 7-12 digits
        if (!number.matches(op.type.equals("DTH") ? "\\d{7,12}" : "[6-9]\\d{9}")) {
            t.status = "Failure";
            return ok(m("status", "Failure", "recharge_id", t.id, "balance", money(u.balance), "comm", "0.00",
                    "msg", "Recharge failed: invalid number", "message", "Recharge failed: invalid number"));
        }
        complete(u, t, "OP");
        for (DthCustomer c : d.dthCustomers) {
            if (c.opcode.equals(op.planCode) && c.vc.equals(number)) {
                c.balance = money(num(c.balance) + amount);
            }
        }
        return ok(m("status", "Success", "recharge_id", t.id, "operator_id", t.ref, "balance", money(u.balance),
                "comm", money(t.comm), "msg", "Recharge successful", "message", "Recharge successful"));
    }

    /** Debits a successful recharge or bill payment and credits its commission. */
    private void complete(User u, Txn t, String refPrefix) {
        t.status = "Success";
        t.ref = refPrefix + digits(10);
        t.comm = r2(t.amount * operatorById(t.op).commission / 100);
        post(u, "txn", t.kind, t.opName + " " + t.number + " (txn " + t.id + ")", 0, t.amount);
        if (t.comm > 0) {
            post(u, "comm", "Commission", "Commission on txn " + t.id, t.comm, 0);
        }
    }

    private Object fetchBill(Req r) {
        Bill b = bill(r.p("cunsumer_number"), r.p("biilling_unit"));
        if (b == null) return m("error", true, "message", "Consumer not found");
        return m("error", false, "response", m("ResponseCode", "000", "ResponseMessage", "Bill fetched successfully",
                "TransactionId", "BF" + digits(8),
                "CustomerParamsDetails", List.of(m("Name", "Consumer Number", "Value", b.consumer_no),
                        m("Name", "Billing Unit", "Value", b.billing_unit)),
                "BillNumber", b.bill_number, "BillPeriod", b.period, "CustomerName", b.name,
                "BillAmount", money(b.paid ? 0 : b.amount), "BillDate", b.bill_date, "BillDueDate", b.due_date,
                "BillDetails", List.of(m("Name", "Net Bill Amount", "Value", money(b.amount))),
                "AdditionalDetails", List.of(m("Name", "Billing Unit", "Value", b.billing_unit),
                        m("Name", "Processing Cycle", "Value", b.processing_cycle),
                        m("Name", "Consumer Type", "Value", "Residential"),
                        m("Name", "Bill Month", "Value", b.bill_month))));
    }

    /** username carries the token. */
    private Object payBill(Req r) {
        User u = user(d.tokens.get(r.p("username")));
        if (u == null) return fail(BAD_TOKEN);
        Bill b = bill(r.p("consumer_number"), r.p("billing_unit"));
        double amount = num(r.p("amount"));
        if (b == null) return fail("Consumer not found");
        if (amount < 10) return " Minimum amount 10 INR For Recharge.";
        if (b.paid) return fail("This bill is already paid");
        if (amount > u.balance) return fail("Insufficient balance");
        Txn t = txn(u, "Bill", operator("MSEB"), b.consumer_no, amount);
        complete(u, t, "EB");
        b.paid = true;
        return ok(m("msg", "Bill paid successfully", "recharge_id", t.id, "transaction_no", t.ref, "balance", money(u.balance)));
    }

    private Object dthInfo(Req r) {
        if (r.p("Opcode").isEmpty()) return m("responseCode", "101", "responseMessage", "Invalid operator code");
        for (DthCustomer c : d.dthCustomers) {
            if (c.opcode.equals(r.p("Opcode")) && c.vc.equals(r.p("mobile_no"))) {
                return m("error", "0", "DATA", m("VC", c.vc, "Name", c.name, "Balance", c.balance, "Monthly", c.monthly,
                        "Next Recharge Date", c.next_recharge_date, "Rmn", c.rmn));
            }
        }
        return m("error", "1", "Message", "No customer found for this subscriber id");
    }

    /** The plans page: a table of amount ("Rupee sign, space, amount": the app cuts 2 characters)/description rows, or a div with a message. */
    private Object plans(Req r) {
        List<List<String>> rows = d.plans.get(r.p("pageid"));
        if (rows == null || !r.p("mobile").matches("\\d{10}")) {
            return "<html><body><div>No plans available for this number</div></body></html>";
        }
        StringBuilder sb = new StringBuilder("<html><body><table><tr><th>Amount</th><th>Details</th></tr>");
        for (List<String> row : rows) {
            sb.append("<tr><td>\u20b9 ").append(html(row.get(0))).append("</td><td>").append(html(row.get(1))).append("</td></tr>");
        }
        return sb.append("</table></body></html>").toString();
    }

    // ---------------------------------------------------------------- transactions and reports

    /** Recharges and bill payments the user may see, newest first; number filters when given. */
    private Object txnList(Req r, String number, int limit) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        String search = number != null ? number : r.p("search_no");
        String type = r.p("type");
        List<Object> rows = new ArrayList<>();
        for (Txn t : visible(u, RECHARGES)) {
            if ((search.isEmpty() || search.equals("null") || t.number.equals(search)) && inRange(t.time, r)
                    && (type.isEmpty() || type.equals("All") || type.equals("null") || type.equals(t.status))
                    && (limit == 0 || rows.size() < limit)) {
                rows.add(row(t));
            }
        }
        return ok(rows);
    }

    /** A distributor's search over one retailer; type 0 all, 1 mobile, 2 DTH, 3 postpaid, 4 electricity. */
    private Object agentTxns(Req r) {
        User u = user(r);
        User agent = user(r.p("agent"));
        if (u == null || agent == null || !u.id.equals(agent.parent)) {
            return failList(u == null ? BAD_TOKEN : "Select a retailer");
        }
        String type = new String[] {"", "Prepaid", "DTH", "Postpaid", "Electricity"}[(int) Math.max(0, Math.min(4, num(r.p("type"))))];
        List<Object> rows = new ArrayList<>();
        for (Txn t : visible(agent, RECHARGES)) {
            if (inRange(t.time, r) && (type.isEmpty() || operatorById(t.op).type.equals(type))) {
                rows.add(row(t));
            }
        }
        return ok(rows);
    }

    private Object ledger(Req r, String kind) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        List<Object> rows = new ArrayList<>();
        for (Entry e : d.ledger) {
            if (e.user.equals(u.id) && (kind == null || kind.equals(e.kind)) && inRange(e.time, r)) {
                rows.add(m("id", e.id, "date_time", e.time, "transaction_type", e.type, "description", e.desc,
                        "credit_amount", money(e.credit), "debit_amount", money(e.debit), "balance", money(e.balance)));
            }
        }
        return ok(rows);
    }

    private Object marginList(Req r) {
        if (user(r) == null) return failList(BAD_TOKEN);
        return ok(d.operators.stream().map(o -> m("operator_id", o.id, "operator_name", o.name,
                "commission", money(o.commission) + " %")).toArray());
    }

    /** The user's own successful transactions in the date range, totalled per operator. */
    private Object commissionReport(Req r) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        Map<String, double[]> sums = new LinkedHashMap<>();
        double total = 0;
        for (Txn t : d.txns) {
            if (t.user.equals(u.id) && t.status.equals("Success") && inRange(t.time, r)) {
                double[] s = sums.computeIfAbsent(t.op, k -> new double[3]);
                s[0]++;
                s[1] += t.amount;
                s[2] += t.comm;
                total += t.amount;
            }
        }
        List<Object> rows = new ArrayList<>();
        sums.forEach((op, s) -> rows.add(m("operator_id", op, "operator_name", operatorById(op).name,
                "total_count", String.valueOf((int) s[0]), "total_amount", money(s[1]), "total_commission", money(s[2]))));
        return m("error", "false", "recharge_amount_total", money(total), "data", rows);
    }

    /** Business and commission per service in the range: the agent's own, or a distributor's retailers'. */
    private Object dailyBusiness(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        double[] s = new double[6];
        for (Txn t : visible(u, null)) {
            if (!t.status.equals("Failure") && inRange(t.time, r)) {
                int i = t.kind.equals("Recharge") ? 0 : t.kind.equals("DMR") ? 2 : 4;
                s[i] += t.amount;
                s[i + 1] += t.comm;
            }
        }
        // a total with no business is "0", as the app tests it
        String[] t = new String[6];
        for (int i = 0; i < 6; i++) {
            t[i] = s[i] == 0 ? "0" : money(s[i]);
        }
        return ok(m("total_recharge_busi", t[0], "total_recharge_commission", t[1],
                "total_money_busi", t[2], "total_money_commission", t[3],
                "total_mseb_busi", t[4], "total_mseb_commission", t[5]));
    }

    private Object agentsBusiness(Req r) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        List<Object> rows = new ArrayList<>();
        for (User a : retailers(u, r.p("agent"))) {
            double[] s = new double[3];
            for (Txn t : visible(a, null)) {
                if (!t.status.equals("Failure") && inRange(t.time, r)) {
                    s[t.kind.equals("Recharge") ? 0 : t.kind.equals("DMR") ? 1 : 2] += t.amount;
                }
            }
            rows.add(m("id", a.id, "business_name", a.business_name, "mobile_no", a.mobile,
                    "recharge_total", money(s[0]), "DMT_total", money(s[1]), "bbps_total", money(s[2])));
        }
        return ok(rows);
    }

    private Object agentDmr(Req r) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        List<Object> rows = new ArrayList<>();
        for (User a : retailers(u, r.p("agent"))) {
            for (Txn t : visible(a, "DMR")) {
                if (inRange(t.time, r)) {
                    rows.add(m("id", t.id, "transaction_no", t.ref, "mobileno", t.number, "amount", money(t.amount),
                            "commission", money(t.comm), "status", t.status, "time", t.time, "type", t.route));
                }
            }
        }
        return ok(rows);
    }

    private Object complain(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        Txn t = txn(r.p("recharge_id"));
        if (t == null || !visible(u, null).contains(t)) return fail("Transaction not found");
        for (Complaint c : d.complaints) {
            if (c.txn.equals(t.id) && c.status.equals("Pending")) {
                return fail("A complaint for this transaction is already pending");
            }
        }
        Complaint c = new Complaint();
        c.user = u.id;
        c.txn = t.id;
        c.text = r.p("complain");
        c.subject = r.p("subject");
        c.date = now();
        d.complaints.add(0, c);
        return ok(m("msg", "Complaint registered for transaction " + t.id));
    }

    private Object complaints(Req r) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        List<Object> rows = new ArrayList<>();
        for (Complaint c : d.complaints) {
            Txn t = txn(c.txn);
            if (c.user.equals(u.id)) {
                rows.add(m("recharge_id", t.id, "recharge_amount", money(t.amount), "recharge_mobile_no", t.number,
                        "complaint", c.text, "complaint_date", c.date, "complaint_status", c.status, "response_msg", c.response));
            }
        }
        return ok(rows);
    }

    // ---------------------------------------------------------------- wallet, distributor

    /** Add money: the request is recorded on the wallet history, the balance moves only when it is approved. */
    private Object paymentRequest(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        double amount = num(r.p("amount"));
        if (amount <= 0 || r.p("refno").isEmpty() || r.p("bank_name").isEmpty() || r.p("bank_name").equals("SELECT BANK")
                || !r.p("date").matches("\\d{4}-\\d{2}-\\d{2}")) {
            return fail("Enter amount, date (yyyy-MM-dd), bank and reference number");
        }
        post(u, "wallet", "Payment Request", "Requested " + money(amount) + " by " + r.p("payMode") + " to " + r.p("bank_name")
                + " on " + r.p("date") + ", ref " + r.p("refno") + " " + r.p("remarks") + ": pending approval", 0, 0);
        return ok(m("msg", "Payment request of " + money(amount) + " submitted for approval"));
    }

    /** Banks to pay into: the distributor's for an agent, the company's for a distributor. */
    private Object parentBanks(Req r) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        User parent = user(u.parent);
        List<Data.BankDetail> banks = parent == null ? d.companyBanks : parent.banks;
        return banks.isEmpty() ? failList("No bank details found") : ok(banks);
    }

    private Object agents(Req r) {
        User u = user(r);
        if (u == null) return failList(BAD_TOKEN);
        List<Object> rows = new ArrayList<>();
        for (User a : retailers(u, "")) {
            rows.add(m("id", a.id, "username", a.username, "business_name", a.business_name, "mobile_no", a.mobile,
                    "city", a.city, "balance", money(a.balance)));
        }
        return rows.isEmpty() ? failList("No retailers found") : ok(rows);
    }

    private Object addBalance(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        User a = byUsername(r.p("othersId")); // the app sends the retailer's username
        double amount = num(r.p("amount"));
        if (a == null || !u.id.equals(a.parent)) return fail("Retailer not found");
        if (amount <= 0) return fail("Invalid amount");
        if (amount > u.balance) return fail("Insufficient balance");
        post(u, "wallet", "Fund Transfer", "To " + a.business_name + " (" + a.mobile + ") " + r.p("remark"), 0, amount);
        post(a, "wallet", "Fund Received", "From " + u.business_name + " " + r.p("remark"), amount, 0);
        return ok(m("msg", money(amount) + " added to " + a.business_name));
    }

    private Object registerRetailer(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        if (!"Distributor".equals(u.user_type)) return fail("Only a distributor can add retailers");
        if (r.p("bussi_name").isEmpty() || r.p("con_person").isEmpty() || !r.p("mobile_no").matches("\\d{10}")) {
            return fail("Enter business name, contact person and a 10 digit mobile number");
        }
        if (byUsername(r.p("mobile_no")) != null) return fail("This mobile number is already registered");
        User a = new User();
        a.id = next();
        a.username = a.mobile = r.p("mobile_no");
        a.password = digits(8);
        a.user_type = "Agent";
        a.business_name = r.p("bussi_name");
        a.contact_person = r.p("con_person");
        a.email = r.p("email");
        a.address = r.p("address");
        a.pin = r.p("pin");
        a.parent = u.id;
        for (Data.State s : d.states) {
            for (Data.City c : s.cities) {
                if (c.city_id.equals(r.p("city"))) {
                    a.city = c.city_name;
                    a.state = s.state_name;
                }
            }
        }
        d.users.add(a);
        // The new retailer's random 8-digit password is only printed to standard output: although
        // the reply says it is sent to the mobile number, no message leaves this process.
        System.out.println("stand-in new user " + a.username + " password: " + a.password);
        return ok(m("msg", "Retailer registered, the password is sent to " + a.mobile));
    }

    private Object cities(Req r) {
        for (Data.State s : d.states) {
            if (s.state_id.equals(r.p("state_id"))) return ok(s.cities);
        }
        return failList("Select a valid state");
    }

    // ---------------------------------------------------------------- money transfer (DMR)

    private Object customer(Req r) {
        if (user(r) == null) return m("response_status_id", -1, "message", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        if (rm == null || !rm.verified) return m("response_status_id", 1, "message", "Remitter not registered");
        double used = used(rm);
        return m("response_status_id", 0, "response_type_id", 0, "status", 0, "message", "Remitter found",
                "data", m("customer_id", rm.id, "customer_id_type", "MOBILE", "mobile", rm.mobile, "name", rm.name,
                        "state", rm.state, "stateDesc", rm.state, "currency", "INR", "balance", money(0), "limit", List.of(),
                        "total_limit", d.remitterMonthlyLimit, "used_limit", used, "available_limit", d.remitterMonthlyLimit - used));
    }

    private Object registerRemitter(Req r) {
        if (user(r) == null) return dmr("-1", BAD_TOKEN);
        String mobile = r.p("mobile_no");
        if (!mobile.matches("[6-9]\\d{9}") || r.p("cust_name").isEmpty()) {
            return m("response_status_id", "1", "message", "Enter a valid mobile number and name",
                    "invalid_params", m("mobile_no", mobile, "cust_name", r.p("cust_name")));
        }
        Remitter rm = remitter(mobile);
        if (rm != null && rm.verified) return dmr("1", "Remitter already registered");
        if (rm == null) {
            rm = new Remitter();
            rm.id = next();
            rm.mobile = mobile;
            rm.state = "";
            d.remitters.add(rm);
        }
        rm.name = r.p("cust_name");
        otp("remitter", mobile);
        return dmr("0", "OTP sent to " + mobile);
    }

    private Object verifyRemitter(Req r) {
        if (user(r) == null) return dmr("-1", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        if (rm == null) return dmr("1", "Remitter not registered");
        if (!checkOtp("remitter", rm.mobile, r.p("otp"))) return dmr("1", "Invalid OTP");
        rm.verified = true;
        return dmr("0", "Remitter verified");
    }

    private Object resendRemitterOtp(Req r) {
        if (user(r) == null) return dmr("-1", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        if (rm == null || rm.verified) return dmr("1", rm == null ? "Remitter not registered" : "Remitter already verified");
        otp("remitter", rm.mobile);
        // the app shows the message of a resend reply for "-1" and "1" only
        return dmr("1", "OTP sent to " + rm.mobile);
    }

    private Object beneList(Req r) {
        if (user(r) == null) return dmr("-1", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        if (rm == null || !rm.verified) return dmr("1", "Remitter not registered");
        return m("response_status_id", "0", "message", "Beneficiary list", "data", m("beneficiaries", rm.beneficiaries));
    }

    /** bank_name carries the bank code; the new beneficiary waits for the OTP sent to the remitter. */
    private Object addBene(Req r) {
        if (user(r) == null) return dmr("-1", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobileNo"));
        if (rm == null || !rm.verified) return dmr("-1", "Remitter not registered");
        if (r.p("acc_no").isEmpty() || r.p("bene_name").isEmpty() || r.p("ifsc").length() != 11) {
            return dmr("-1", "Enter account number, name and an 11 character IFSC");
        }
        for (Bene b : rm.beneficiaries) {
            if (b.account_no.equals(r.p("acc_no")) && b.ifsc.equalsIgnoreCase(r.p("ifsc"))) {
                return dmr("-1", "Beneficiary already added");
            }
        }
        Bene b = new Bene();
        b.beneficiary_id = next();
        b.ben_code = "BEN" + b.beneficiary_id;
        b.name = r.p("bene_name");
        b.account_no = r.p("acc_no");
        b.ifsc = r.p("ifsc").toUpperCase(Locale.ROOT);
        b.bank_name = r.p("bank_name");
        for (Bank k : d.banks) {
            if (k.bank_id.equals(r.p("bank_id")) || k.bank_code.equals(r.p("bank_name"))) {
                b.bank_name = k.bank_name;
            }
        }
        b.verify_status = "0";
        rm.beneficiaries.add(b);
        otp("beneficiary", rm.mobile + "/" + b.beneficiary_id);
        return m("response_status_id", "0", "message", "Beneficiary added, OTP sent to " + rm.mobile,
                "data", m("beneficiary", m("id", b.beneficiary_id), "remitter", m("id", rm.id)));
    }

    private Object resendBeneOtp(Req r) {
        if (user(r) == null) return dmr("-1", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        Bene b = bene(rm, r.p("bene_id"));
        if (b == null || b.verify_status.equals("1")) {
            return dmr("1", b == null ? "Beneficiary not found" : "Beneficiary already verified");
        }
        otp("beneficiary", rm.mobile + "/" + b.beneficiary_id);
        return dmr("0", "OTP sent to " + rm.mobile);
    }

    private Object verifyBeneOtp(Req r) {
        if (user(r) == null) return m("statuscode", "ERR", "status", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        Bene b = bene(rm, r.p("bene_id"));
        if (b == null) return m("statuscode", "ERR", "status", "Beneficiary not found");
        if (!checkOtp("beneficiary", rm.mobile + "/" + b.beneficiary_id, r.p("otp"))) {
            return m("statuscode", "ERR", "status", "Invalid OTP");
        }
        b.verify_status = "1";
        return m("statuscode", "TXN", "status", "Beneficiary verified");
    }

    private Object deleteBene(Req r) {
        if (user(r) == null) return m("response_status_id", "1", "message", BAD_TOKEN, "status", BAD_TOKEN);
        Remitter rm = remitter(r.p("mobile_no"));
        for (Bene b : rm == null ? List.<Bene>of() : rm.beneficiaries) {
            if (b.ben_code.equals(r.p("benCode"))) {
                rm.beneficiaries.remove(b);
                return m("response_status_id", "0", "message", "Beneficiary deleted", "status", "Beneficiary deleted");
            }
        }
        return m("response_status_id", "1", "message", "Beneficiary not found", "status", "Beneficiary not found");
    }

    /** Account check with the stand-in bank; response_status_id -1 is what the app takes as verified. */
    private Object verifyAccount(Req r) {
        if (user(r) == null) return m("response_status_id", "1", "status", BAD_TOKEN);
        Data.Account a = account(r.p("acc_no"), r.p("ifsc"));
        if (a == null || a.closed) {
            return m("response_status_id", "1", "status", a == null ? "Account not found" : "Account is closed");
        }
        return m("response_status_id", "-1", "status", "Account verified", "data", m("recipient_name", a.name, "bank_ref_num", digits(12)));
    }

    private Object remit(Req r) {
        User u = user(r);
        if (u == null) return fail(BAD_TOKEN);
        Remitter rm = remitter(r.p("customer_mobile"));
        Bene b = null;
        for (Bene x : rm == null || !rm.verified ? List.<Bene>of() : rm.beneficiaries) {
            if (x.ben_code.equals(r.p("benCode"))) {
                b = x;
            }
        }
        double amount = num(r.p("amount"));
        if (b == null || !b.verify_status.equals("1")) {
            return m("statuscode", "ERR", "status", b == null ? "Beneficiary not found" : "Beneficiary not verified");
        }
        if (amount <= 0) return m("statuscode", "ERR", "status", "Invalid amount");
        if (used(rm) + amount > d.remitterMonthlyLimit) {
            return m("statuscode", "ERR", "status", "Remitter monthly limit exceeded");
        }
        double charge = r2(Math.max(d.dmrMinCharge, amount * d.dmrChargePercent / 100));
        if (amount + charge > u.balance) return "Insufficient Balance";
        double opening = u.balance;
        Txn t = txn(u, "DMR", operator("DMT"), rm.mobile, amount);
        t.charge = charge;
        t.bene = b.name;
        t.bank = b.bank_name;
        t.acc = b.account_no;
        t.ifsc = b.ifsc;
        t.route = r.p("type");
        post(u, "txn", "Money Transfer", t.route + " to " + b.name + " a/c " + b.account_no + " (txn " + t.id
                + ", charge " + money(charge) + ")", 0, amount + charge);
        Data.Account a = account(b.account_no, b.ifsc);
        if (a == null || a.closed) { // the bank has not credited it: pending until check status returns it for refund
            t.status = "Pending";
            return m("statuscode", "TUP", "status", "Transaction under process, check its status later (txn " + t.id + ")");
        }
        t.status = "Success";
        t.ref = digits(12);
        t.comm = r2(amount * operator("DMT").commission / 100);
        if (t.comm > 0) {
            post(u, "comm", "Commission", "Commission on txn " + t.id, t.comm, 0);
        }
        return m("statuscode", "TXN", "status", "Transaction Successful", "data", m("ipay_id", t.id, "ref_no", t.ref,
                "opr_id", t.ref, "name", b.name, "opening_bal", money(opening), "amount", money(amount),
                "charged_amt", money(amount + charge), "locked_amt", money(0), "bank_alias", b.bank_name));
    }

    /** DMR rows; byAccount filters on the account number, else on the remitter mobile, when given. */
    private Object dmrList(Req r, boolean byAccount, boolean dated) {
        User u = user(r);
        if (u == null) return dmr("-1", BAD_TOKEN);
        String search = first(r, "number", "account_no", "mobile_no", "search_no");
        List<Object> rows = new ArrayList<>();
        for (Txn t : visible(u, "DMR")) {
            if ((search.isEmpty() || search.equals(byAccount ? t.acc : t.number)) && (!dated || inRange(t.time, r))
                    && (dated || rows.size() < 10)) {
                rows.add(m("trans_id", t.id, "trnx_date", t.time, "amount", money(t.amount), "rec_name", t.bene,
                        "bank", t.bank, "routingType", t.route, "mobile_no", t.number, "account_no", t.acc,
                        "operator_id", t.ref, "status", t.status));
            }
        }
        return m("response_status_id", "0", "message", rows.size() + " transactions", "data", rows);
    }

    /** A pending transfer is the one the bank returned: an OTP goes to the remitter to release its refund (status 2). */
    private Object checkStatus(Req r) {
        User u = user(r);
        Txn t = txn(first(r, "trans_id", "txn_id"));
        if (u == null || t == null || !visible(u, "DMR").contains(t)) {
            return m("response_status_id", u == null ? -1 : 1, "message", u == null ? BAD_TOKEN : "Transaction not found");
        }
        if (t.status.equals("Pending")) {
            otp("refund", t.id);
            return m("response_status_id", 2, "message", "The bank returned the transfer; refund OTP sent to " + t.number,
                    "data", m("tid", t.id, "txstatus_desc", "Refund Pending", "bank_ref_num", ""));
        }
        return m("response_status_id", 0, "message", t.status.equals("Success") ? "Credited to the beneficiary" : "Failed, amount refunded",
                "data", m("tid", t.id, "txstatus_desc", t.status, "bank_ref_num", t.ref));
    }

    private Object refund(Req r) {
        User u = user(r);
        Txn t = txn(r.p("txn_id"));
        if (u == null || t == null || !visible(u, "DMR").contains(t) || !t.status.equals("Pending")) {
            return dmr(u == null ? "-1" : "1", u == null ? BAD_TOKEN : "No refund pending for this transaction");
        }
        if (!checkOtp("refund", t.id, r.p("otp"))) return dmr("1", "Invalid OTP");
        t.status = "Failure";
        post(user(t.user), "refund", "Refund", "Refund of txn " + t.id + " to a/c " + t.acc, t.amount + t.charge, 0);
        return dmr("0", "Refunded " + money(t.amount + t.charge) + " to the wallet");
    }

    private Object resendRefundOtp(Req r) {
        User u = user(r);
        Txn t = txn(r.p("txn_id"));
        if (u == null || t == null || !visible(u, "DMR").contains(t) || !t.status.equals("Pending")) {
            return dmr(u == null ? "-1" : "1", u == null ? BAD_TOKEN : "No refund pending for this transaction");
        }
        otp("refund", t.id);
        return dmr("0", "OTP sent to " + t.number);
    }

    private Object ifsc(Req r) {
        if (user(r) == null) return failList(BAD_TOKEN);
        for (Bank b : d.banks) {
            if (b.bank_name.equalsIgnoreCase(r.p("bank_name")) && !b.ifsc.isEmpty()) {
                return ok(b.ifsc.stream().map(c -> m("ifsc_code", c)).toArray());
            }
        }
        return failList("No data found");
    }

    // ---------------------------------------------------------------- data helpers

    private User user(Req r) {
        return user(d.tokens.get(r.p("token")));
    }

    private User user(String id) {
        return find(d.users, u -> u.id.equals(id));
    }

    private User byUsername(String name) {
        return find(d.users, u -> u.username.equals(name));
    }

    /** A distributor's retailers, or the one named by id when given. */
    private List<User> retailers(User u, String id) {
        List<User> list = new ArrayList<>();
        for (User a : d.users) {
            if (u.id.equals(a.parent) && (id.isEmpty() || id.equals(a.id))) {
                list.add(a);
            }
        }
        return list;
    }

    /** Transactions of the user and, for a distributor, of the retailers; kinds null = all. */
    private List<Txn> visible(User u, String kinds) {
        List<Txn> list = new ArrayList<>();
        for (Txn t : d.txns) {
            if ((kinds == null || kinds.contains(t.kind)) && (t.user.equals(u.id) || u.id.equals(user(t.user).parent))) {
                list.add(t);
            }
        }
        return list;
    }

    private Txn txn(String id) {
        return find(d.txns, t -> t.id.equals(id));
    }

    private Txn txn(User u, String kind, Operator op, String number, double amount) {
        Txn t = new Txn();
        t.id = next();
        t.user = u.id;
        t.kind = kind;
        t.op = op.id;
        t.opName = op.name;
        t.number = number;
        t.amount = amount;
        t.time = now();
        d.txns.add(0, t);
        return t;
    }

    private Map<String, Object> row(Txn t) {
        return m("id", t.id, "transaction_no", t.ref, "mobileno", t.number, "operator_id", t.op, "operator_name", t.opName,
                "amount", money(t.amount), "commission", money(t.comm), "status", t.status, "time", t.time);
    }

    /** Moves the balance and writes the ledger line with the balance after it. */
    private void post(User u, String kind, String type, String desc, double credit, double debit) {
        u.balance = r2(u.balance + credit - debit);
        Entry e = new Entry();
        e.id = next();
        e.user = u.id;
        e.kind = kind;
        e.time = now();
        e.type = type;
        e.desc = desc;
        e.credit = credit;
        e.debit = debit;
        e.balance = u.balance;
        d.ledger.add(0, e);
    }

    private Operator operator(String code) {
        return find(d.operators, o -> o.code.equals(code));
    }

    private Operator operatorById(String id) {
        return find(d.operators, o -> o.id.equals(id));
    }

    private Remitter remitter(String mobile) {
        return find(d.remitters, rm -> rm.mobile.equals(mobile));
    }

    private Bene bene(Remitter rm, String id) {
        return find(rm == null ? List.<Bene>of() : rm.beneficiaries, b -> b.beneficiary_id.equals(id));
    }

    /** This month's transfers of the remitter that did not fail. */
    private double used(Remitter rm) {
        double sum = 0;
        for (Txn t : d.txns) {
            if (t.kind.equals("DMR") && t.number.equals(rm.mobile) && !t.status.equals("Failure") && t.time.startsWith(now().substring(0, 7))) {
                sum += t.amount;
            }
        }
        return sum;
    }

    private Data.Account account(String accNo, String ifsc) {
        return find(d.accounts, a -> a.acc_no.equals(accNo) && a.ifsc.equalsIgnoreCase(ifsc));
    }

    private Bill bill(String consumer, String unit) {
        return find(d.bills, b -> b.consumer_no.equals(consumer) && b.billing_unit.equals(unit));
    }

    /**
     * No SMS is sent, unlike the service the app's replies speak of ("OTP sent to ..."). The code
     * is only printed to standard output and put in the standin.lastOtp system property, where a
     * tester can read it. A newer OTP for the same purpose and person replaces the older one in
     * d.otps.
     */
    private String otp(String purpose, String who) {
        String otp = String.format("%06d", rnd.nextInt(1_000_000));
        d.otps.put(purpose + " " + who, otp);
        System.out.println("stand-in OTP " + purpose + " " + who + ": " + otp);
        System.setProperty("standin.lastOtp", otp);
        return otp;
    }

    /** True once for the last OTP sent for that purpose and person. */
    private boolean checkOtp(String purpose, String who, String otp) {
        if (!otp.isEmpty() && otp.equals(d.otps.get(purpose + " " + who))) {
            d.otps.remove(purpose + " " + who);
            return true;
        }
        return false;
    }

    private String next() {
        return String.valueOf(++d.seq);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(rnd.nextInt(10));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- plain helpers

    private static <T> T find(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (!r.p(k).isEmpty()) return r.p(k);
        }
        return "";
    }

    /** start_date / end_date (yyyy-MM-dd, inclusive) of the request, when given. */
    private static boolean inRange(String time, Req r) {
        String day = time.substring(0, 10), start = r.p("start_date"), end = r.p("end_date");
        return (start.isEmpty() || start.equals("null") || day.compareTo(start) >= 0)
                && (end.isEmpty() || end.equals("null") || day.compareTo(end) <= 0);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double r2(double x) {
        return Math.round(x * 100) / 100.0;
    }

    private static String money(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> ok(Object data) {
        return m("error", "false", "data", data);
    }

    /** The refusal of the beans whose data is one object with msg. */
    private static Map<String, Object> fail(String msg) {
        return m("error", "true", "data", m("msg", msg));
    }

    /** The refusal of the beans whose data is a list: the message in its first entry. */
    private static Map<String, Object> failList(String msg) {
        return m("error", "true", "data", List.of(m("msg", msg)));
    }

    private static Map<String, Object> dmr(String status, String msg) {
        return m("response_status_id", status, "message", msg);
    }

    /** A plain PNG of one colour (#rrggbb). */
    static byte[] png(String color, int w, int h) throws IOException {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
            out.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
