-- The tables of the Account and gatewayorder statements. Amounts are in thousandths of a yuan,
-- except the discount, which is in yuan.
create table account (
  acctcode number(19) primary key,
  balance number(19),
  creditbalance number(19),
  debitbalance number(19),
  creationdate date,
  t_timestamp timestamp,
  deleted number(1),
  currencycode varchar2(3),
  frozenbalance number(19)
);

create table gatewayorder (
  order_id varchar2(32) primary key,
  payer_mobile varchar2(20),
  email varchar2(64),
  bank_display_name varchar2(64),
  pay_type varchar2(8),
  pay_status varchar2(8)
);

create table gatewayorder_discount (
  order_id varchar2(32) primary key,
  discount_amt number(19, 2)
);

create table gatewayorder_fee (
  order_id varchar2(32) primary key,
  payer_fee number(19),
  payee_fee number(19)
);
