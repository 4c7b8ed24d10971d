-- 004_parallel tables: the CPS transactions, merchants and terminals that records are matched
-- against, the special merchants of rm, and skeye's task files, their records, the matched
-- transactions and the email queries.

create table cps_txn (
  txn_id number(19) primary key,
  id_txn_ctrl number(19),
  merchant_id varchar2(32),
  merchant_name varchar2(128),
  stl_merchant_id varchar2(32),
  pan varchar2(32),
  authorize_code varchar2(16),
  txn_amount number(15,2),
  txn_time timestamp,
  terminal_id varchar2(32)
);

create table cps_merchant (
  merchant_id varchar2(32) primary key,
  merchant_name varchar2(128),
  mer_settle_level varchar2(8),
  stl_acct_no varchar2(64),
  stl_acct_cid varchar2(32),
  stl_acct_type varchar2(8),
  value_days varchar2(8),
  stl_bank varchar2(32),
  stl_acct_holder varchar2(64),
  stl_bank_name varchar2(128),
  stl_bank_acct_type varchar2(8),
  stl_bank_province varchar2(32),
  stl_bank_city varchar2(32),
  stl_flag varchar2(8)
);

create table cps_terminal (
  terminal_id varchar2(32) primary key,
  terminal_addr varchar2(256)
);

create table rm_spp_merchant (
  merchant_id varchar2(32) primary key
);

-- stat of a file: 0 matching, 2 matched; match_stat of a record: 0 unprocessed, 1 matched, 2 error
create table skeye_invest_file (
  id_file number(19) primary key,
  file_name varchar2(256),
  stat number(2) default 0 not null
);

create table skeye_invest_txn (
  id_txn_invest number(19) primary key,
  file_id number(19) not null,
  pan varchar2(32),
  auth_code varchar2(16),
  txn_amt number(15,2),
  txn_time timestamp,
  match_cnt number(9),
  match_stat number(2) default 0 not null
);

create table skeye_deduct_file (
  id_file number(19) primary key,
  file_name varchar2(256),
  stat number(2) default 0 not null
);

create table deduct_txn_info (
  id_txn_deduct number(19) primary key,
  file_id number(19) not null,
  txn_id number(19),
  txn_ctrl_id number(19),
  pan varchar2(32),
  auth_code varchar2(16),
  txn_amt number(15,2),
  txn_time timestamp,
  match_cnt number(9),
  match_stat number(2) default 0 not null
);

create table skeye_invest_matched_txn (
  id_txn_invest number(19) not null,
  upload_user_code varchar2(32),
  upload_user_name varchar2(64),
  receive_email_id number(19),
  merchant_type number(2),
  upload_file_id number(19),
  upload_file_name varchar2(256),
  biz_type number(9),
  terminal_addr varchar2(256),
  txn_id number(19),
  id_txn_ctrl number(19),
  merchant_id varchar2(32),
  merchant_name varchar2(128),
  stl_merchant_id varchar2(32),
  pan varchar2(32),
  authorize_code varchar2(16),
  txn_amount number(15,2),
  txn_time timestamp,
  terminal_id varchar2(32)
);

create table skeye_deduct_matched_txn (
  id_txn_deduct number(19) not null,
  merchant_type number(2),
  upload_file_id number(19),
  upload_file_name varchar2(256),
  trigger_type number(9),
  txn_id number(19),
  id_txn_ctrl number(19),
  merchant_id varchar2(32),
  merchant_name varchar2(128),
  stl_merchant_id varchar2(32),
  pan varchar2(32),
  authorize_code varchar2(16),
  txn_amount number(15,2),
  txn_time timestamp,
  terminal_id varchar2(32),
  mer_settle_level varchar2(8),
  stl_acct_no varchar2(64),
  stl_acct_cid varchar2(32),
  stl_acct_type varchar2(8),
  value_days varchar2(8),
  stl_bank varchar2(32),
  stl_acct_holder varchar2(64),
  stl_bank_name varchar2(128),
  stl_bank_acct_type varchar2(8),
  stl_bank_province varchar2(32),
  stl_bank_city varchar2(32),
  stl_flag varchar2(8),
  stl_type varchar2(8)
);

-- transactions matched for merchant queries
create table skeye_query_matched_txn (
  txn_id number(19),
  id_txn_ctrl number(19),
  merchant_id varchar2(32),
  merchant_name varchar2(128),
  stl_merchant_id varchar2(32),
  pan varchar2(32),
  authorize_code varchar2(16),
  txn_amount number(15,2),
  txn_time timestamp,
  terminal_id varchar2(32)
);

-- state of an email search: 1 searching, 2 found, 3 not found, 4 error
create table receive_email_query (
  batch_id number(19) not null,
  email_id number(19) not null,
  state number(2),
  primary key (batch_id, email_id)
);
